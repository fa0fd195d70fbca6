/*
 * Builds the document-lock screen from the officials array in the intent. bindViews inflates one
 * official_audit_item row per file into containerLayout, tags it with the file and makes the row
 * clickable. It enables the row's checkbox only for file types containing "doc". The back and
 * right-hand text buttons get listeners, and every setContentView variant notifies this activity's
 * own SelectListenerHub after the layout is set.
 */
package com.ixrirel.elvshi.ui.activity.auditing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.OfficialFile;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.audit.LockClickListener;

public final class OfficialLockActivity_ extends OfficialLockActivity
    implements ViewFinder, ViewBinder
{

    public static final int DEFAULT_CONST4 = 0;

    /**
     * Per-instance notifier; onCreate installs it as the static SelectListenerHub.instance while
     * this activity registers itself.
     */
    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public OfficialLockActivity_()
    {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Route view-change callbacks to this activity's notifier while it is being created
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = this.onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // officialFiles must be injected before the layout is set, because bindViews builds the
        // rows from it.
        injectExtras_();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_official_lock);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setIntent(Intent newIntent)
    {
        // A new intent replaces officialFiles only if it carries the key, and the rows already
        // built are not changed.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Without the officials key officialFiles stays null, and the loop in bindViews would then
     * throw NullPointerException.
     */
    private void injectExtras_()
    {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null)
        {
            if (extras_.containsKey("officials"))
            {
                this.officialFiles = ((OfficialFile[]) extras_.getSerializable("officials"));
            }
        }
    }

    @Override
    public final void bindViews(ViewFinder hasViews)
    {
        this.backButton = hasViews.findView(R.id.base_id_back);
        this.titleText = ((TextView) hasViews.findView(R.id.base_id_title));
        ImageView rightButton = (ImageView) hasViews.findView(R.id.base_right_btn);
        // The right-hand text view becomes the select-all button; its behaviour is in
        // LockClickListener with code 1.
        this.selectAllButton = ((TextView) hasViews.findView(R.id.base_right_txt));
        this.containerLayout = ((LinearLayout) hasViews.findView(R.id.container_layout));
        View viewById = hasViews.findView(R.id.submitBtn);
        // The submit button gets a listener only if the layout contains it.
        if(viewById != null) {
            viewById.setOnClickListener(new ViewClickListener(this, 14));
        }
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new LockClickListener(this, 0));

        titleText.setText("文书锁定");

        selectAllButton.setVisibility(View.VISIBLE);
        selectAllButton.setText("全选");
        selectAllButton.setOnClickListener(new LockClickListener(this, 1));

        for (OfficialFile official : officialFiles) {
            View rowView = View.inflate(this, R.layout.official_audit_item, null);
            CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.checkbox);
            TextView title1Text = (TextView) rowView.findViewById(R.id.text1);
            TextView title2Text = (TextView) rowView.findViewById(R.id.text2);

            checkBox.setVisibility(View.VISIBLE);

            // setTextAndNewBuilder receives text1, the file's FileColsTitle and a label prefix;
            // OffTitle is appended to the builder it returns, and the result goes into text2.
            title2Text.setText(BillHelper.setTextAndNewBuilder(title1Text, official.FileColsTitle, "收函方/委托人：")
                    .append(official.OffTitle).toString());

            // The tag lets onClick and submitBtnOnClick get back the file behind each row.
            rowView.setTag(official);
            rowView.setOnClickListener(this);
            containerLayout.addView(rowView);

            // Only Word documents can be locked
            String fileType = official.FileType;
            // The test ignores case and matches anywhere in the type: "DOCX" becomes "docx" and is
            // enabled, while "pdf" or a null type leaves the box disabled and unchecked, so submit
            // never collects that row.
            if (fileType != null && fileType.toLowerCase().contains("doc")) {
                checkBox.setEnabled(true);
            } else {
                checkBox.setEnabled(false);
                checkBox.setChecked(false);
            }
        }
    }
}
