/*
 * Concrete case-detail screen that binds the layout to the fields of PersonalCaseDetailActivity
 * and starts the first load. onCreate reads the "caseItem" extra into selectedCase. It then runs
 * the base setup while its own SelectListenerHub is the shared static instance, restores the
 * previous instance and sets the layout. Each setContentView override notifies that hub with the
 * activity as the ViewFinder. bindViews looks up the views, gives each one a numbered click
 * listener, fills the title bar and either requests the case detail or closes. onActivityResult
 * reloads the case or the customer when a child screen returns RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.mycase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import app.casedetail.CaseDetailActionListener;
import app.casedetail.CaseDetailMenuListener;
import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;
import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;

import java.util.HashMap;

public final class PersonalCaseDetailActivity_ extends PersonalCaseDetailActivity
        implements ViewFinder, ViewBinder {

    /**
     * Hub owned by this activity. It is installed as SelectListenerHub.instance only while
     * onCreate registers the activity and runs the base setup.
     */
    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public static final int DEFAULT_CODE3 = 0x00;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The old static instance is saved so it can be put back once base setup is done. That
        // leaves the shared slot as it was for other screens.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // selectedCase is read before the layout is set, because bindViews checks it to decide
        // between loading and closing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("caseItem")) {
                selectedCase = ((Case) extras_.getSerializable("caseItem"));
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        // The layout is set last, after the hub is restored and the extras are read. The
        // notification it triggers therefore sees a fully prepared activity.
        setContentView(R.layout.personal_activity_case_detail);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every way of setting content ends with a notification, so views are bound whichever
        // overload is used.
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder hasViews) {
        // The back button, title and right icon are used below without null checks, so the layout
        // must contain base_id_back, base_id_title and base_right_btn.
        backButton = hasViews.findView(R.id.base_id_back);
        titleText = ((TextView) hasViews.findView(R.id.base_id_title));
        rightIcon = ((ImageView) hasViews.findView(R.id.base_right_btn));
        TextView baseSrbqsd_wfBinding = ((TextView) hasViews.findView(R.id.base_right_txt));

        title1View = ((TextView) hasViews.findView(R.id.title1));
        text1View = ((TextView) hasViews.findView(R.id.text1));
        text2View = ((TextView) hasViews.findView(R.id.text2));
        text3View = ((TextView) hasViews.findView(R.id.text3));
        text4View = ((TextView) hasViews.findView(R.id.text4));
        View title2View = hasViews.findView(R.id.title2);
        text5View = ((TextView) hasViews.findView(R.id.text5));
        text6View = ((TextView) hasViews.findView(R.id.text6));

        View btnAddCase = hasViews.findView(R.id.button7);
        View btnEditCase = hasViews.findView(R.id.button8);
        View btnSignCustom = hasViews.findView(R.id.button10);
        View btnUnsignCusbtn_unsign = hasViews.findView(R.id.button11);
        View btnEnableRequest = hasViews.findView(R.id.button12);

        TableLayout lawyerList = (TableLayout) hasViews.findView(R.id.lawyer_list);

        // Each view gets a CaseDetailMenuListener with its own number. The title and text views
        // get 4 to 11, button7 gets 12, and button8, button10, button11 and button12 get 0 to 3.
        // Null checks let a layout leave any of these views out.
        if (title1View != null) {
            title1View.setOnClickListener(new CaseDetailMenuListener(this, 4));
        }
        if (text1View != null) {
            text1View.setOnClickListener(new CaseDetailMenuListener(this, 5));
        }
        if (text2View != null) {
            text2View.setOnClickListener(new CaseDetailMenuListener(this, 6));
        }
        if (text3View != null) {
            text3View.setOnClickListener(new CaseDetailMenuListener(this, 7));
        }
        if (text4View != null) {
            text4View.setOnClickListener(new CaseDetailMenuListener(this, 8));
        }
        if (title2View != null) {
            title2View.setOnClickListener(new CaseDetailMenuListener(this, 9));
        }
        if (text5View != null) {
            text5View.setOnClickListener(new CaseDetailMenuListener(this, 10));
        }
        if (text6View != null) {
            text6View.setOnClickListener(new CaseDetailMenuListener(this, 11));
        }
        if (btnAddCase != null) {
            btnAddCase.setOnClickListener(new CaseDetailMenuListener(this, 12));
        }
        if (btnEditCase != null) {
            btnEditCase.setOnClickListener(new CaseDetailMenuListener(this, 0));
        }
        if (btnSignCustom != null) {
            btnSignCustom.setOnClickListener(new CaseDetailMenuListener(this, 1));
        }
        if (btnUnsignCusbtn_unsign != null) {
            btnUnsignCusbtn_unsign.setOnClickListener(new CaseDetailMenuListener(this, 2));
        }
        if (btnEnableRequest != null) {
            btnEnableRequest.setOnClickListener(new CaseDetailMenuListener(this, 3));
        }

        backButton.setVisibility(View.VISIBLE);
        // Back uses action 0 and the edit icon action 1 of CaseDetailActionListener, which is a
        // separate numbering from the menu listener above.
        backButton.setOnClickListener(new CaseDetailActionListener(this, 0));
        titleText.setText("案件详情");
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.mipmap.edit_normal);
        rightIcon.setOnClickListener(new CaseDetailActionListener(this, 1));

        // With no case in the extras, the screen shows a toast and finishes instead of sending a
        // request for a null ID.
        if(selectedCase != null) {
            loadCaseDetail();
        }else{
            AppUtils.showToast(PersonalCaseDetailActivity_.this, "案件不存在");
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returning RESULT_OK refreshes the case detail. Any other result code does
        // nothing.
        if (requestCode == 0x01) {
            switch (resultCode) {
                case Activity.RESULT_OK:{
                    loadCaseDetail();
                }
            }
        }

        // Request code 2 returning RESULT_OK refreshes only the customer detail, which reads
        // caseDetail.Wtr.
        if (requestCode == 0x02) {
            switch (resultCode) {
                case Activity.RESULT_OK:{
                    loadCustomDetail();
                }
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps selectedCase in step with a replacement intent. If the new extras lack "caseItem",
        // the old value stays.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("caseItem")) {
                selectedCase = ((Case) extras_.getSerializable("caseItem"));
            }
        }
    }

    public PersonalCaseDetailActivity_() {
        new HashMap<>();
    }
}
