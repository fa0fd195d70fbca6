/*
 * Binds JianChaDetailActivity to its layout through the same view-change notifier pattern.
 * onCreate reads the jianchaItem extra before setting the layout. setContentView triggers
 * onViewChanged, which looks up the views, shows the back, edit and delete buttons in the title
 * bar, and calls fillDetail. After a successful edit returned under request code 1, the screen
 * marks its own result OK and redraws with the returned record.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.JianCha;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class JianChaDetailActivity_
    extends JianChaDetailActivity
    implements HasViews, OnViewChangedListener
{


    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    public static final int DEFAULT_CODE = 0;

    public JianChaDetailActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Collect view callbacks for this activity while it is being created
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(viewInjector);
        // This listener must be registered while viewInjector is current, so that the layout set
        // below notifies this activity.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The record is read before the layout is set, because onViewChanged ends by calling
        // fillDetail, which needs jianCha.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null && extras_.containsKey("jianchaItem")) {
            this.jianCha = ((JianCha) extras_.getSerializable("jianchaItem"));
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_jiancha_detail);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent updates jianCha but does not redraw; fillDetail is not called here.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null && extras_.containsKey("jianchaItem")) {
            this.jianCha = ((JianCha) extras_.getSerializable("jianchaItem"));
        }
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        hasViews.internalFindViewById(R.id.rootLayout);
        backButton = hasViews.internalFindViewById(R.id.base_id_back);
        titleView = ((TextView) hasViews.internalFindViewById(R.id.base_id_title));
        editButton = ((ImageView) hasViews.internalFindViewById(R.id.base_right_btn));
        deleteButton = ((TextView) hasViews.internalFindViewById(R.id.base_right_txt));
        caseName = ((EditText) hasViews.internalFindViewById(R.id.xgaj));
        region = ((EditText) hasViews.internalFindViewById(R.id.badd));
        caseTitle = ((EditText) hasViews.internalFindViewById(R.id.bajg));
        department = ((EditText) hasViews.internalFindViewById(R.id.bm));
        contact = ((EditText) hasViews.internalFindViewById(R.id.cbr));
        phone = ((EditText) hasViews.internalFindViewById(R.id.lxdh));
        scPeriod = ((EditText) hasViews.internalFindViewById(R.id.scqs));
        remark = ((EditText) hasViews.internalFindViewById(R.id.bzsm));
        caseReason = ((EditText) hasViews.internalFindViewById(R.id.xgaj_ay));
        principal = ((EditText) hasViews.internalFindViewById(R.id.xgaj_wtr));
        respondent = ((EditText) hasViews.internalFindViewById(R.id.xgaj_xyr));
        {
            // Indexes 0 and 1 let DetailClickListener tell a tap on the phone field from a tap on
            // the case field.
            View view = phone;
            if (view!= null) {
                view.setOnClickListener(new DetailClickListener(this, 0));
            }
        }
        {
            View view = caseName;
            if (view!= null) {
                view.setOnClickListener(new DetailClickListener(this, 1));
            }
        }

        backButton.setVisibility(View.VISIBLE);
        // Indexes 0, 1 and 2 route back, edit and delete through one JianChaDetailClickListener
        // class.
        backButton.setOnClickListener(new JianChaDetailClickListener(this, 0));
        titleView.setText("检察详情");

        editButton.setVisibility(View.VISIBLE);
        editButton.setImageResource(R.mipmap.edit_normal);
        editButton.setOnClickListener(new JianChaDetailClickListener(this, 1));

        deleteButton.setVisibility(View.VISIBLE);
        // The text is cleared so that only the left drawable shows, which makes the text view act
        // as a delete icon.
        deleteButton.setText("");
        deleteButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.delete_normal, 0, 0, 0);
        deleteButton.setOnClickListener(new JianChaDetailClickListener(this, 2));

        fillDetail();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Setting the result here means this screen reports RESULT_OK when it finishes, even
            // if the user then leaves with back.
            setResult(RESULT_OK);
            // If the result has no jianchaItem, jianCha becomes null, fillDetail does nothing, and
            // the old values stay on screen.
            jianCha = (JianCha) data.getSerializableExtra("jianchaItem");
            fillDetail();
        }
    }

}
