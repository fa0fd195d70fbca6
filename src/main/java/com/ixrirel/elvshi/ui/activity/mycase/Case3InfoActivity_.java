/*
 * Shows one legal case on a read-only summary screen, built on Case3InfoActivity, with fewer
 * fields than the litigation screens: no cause, opposing party, court or supplement rows, but a
 * start and an end date. onCreate reads the Case from the "caseItem" extra and runs the base
 * onCreate while the static SelectListenerHub.instance is this activity's injector, then restores
 * it. It then sets activity_case3_info, and each setContentView overload notifies the injector.
 * bindViews fills the header, finishes the screen if the case is missing, copies the fields and
 * adds an OfficeDynamicFormFragment with the same Case.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.casedetail2.ActivityClickListener;
import app.casedetail2.OfficeDynamicFormFragment;

import app.util.AppUtils;

public final class Case3InfoActivity_ extends Case3InfoActivity implements ViewFinder, ViewBinder {
    /**
     * The injector belongs to this activity; it is the static hub only for the span of
     * super.onCreate and is notified whenever content is set.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyListeners(this);
    }

    public Case3InfoActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Saves the current static hub and swaps in this activity's injector for the base
        // onCreate; the saved value is restored right after.
        SelectListenerHub injectorCurrent = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        Bundle extras = getIntent().getExtras();
        // The case is read before the base onCreate runs. If the key is absent, caseItem keeps its
        // value and bindViews treats a null case as missing.
        if (extras != null && extras.containsKey("caseItem")) {
            this.caseItem = (Case) extras.getSerializable("caseItem");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = injectorCurrent;
        // The layout is set after the restore; the notification goes to the injector field, not to
        // SelectListenerHub.instance.
        setContentView(R.layout.activity_case3_info);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.findView(R.id.base_id_back);
        this.titleText = (TextView) finder.findView(R.id.base_id_title);
        ImageView imageView = (ImageView) finder.findView(R.id.base_right_btn);
        TextView textView = (TextView) finder.findView(R.id.base_right_txt);
        this.colsName = (TextView) finder.findView(R.id.cols_name);
        this.beginTime = (TextView) finder.findView(R.id.sarq);
        this.clientName = (TextView) finder.findView(R.id.wtr);
        this.partyName = (TextView) finder.findView(R.id.dsr);
        this.agencyFee = (TextView) finder.findView(R.id.gwf);
        this.paymentMethod = (TextView) finder.findView(R.id.sffs);
        this.riskText = (TextView) finder.findView(R.id.fxsfsm);
        this.riskLayout = finder.findView(R.id.fxsfsm_layout);
        this.riskLine = finder.findView(R.id.fxsfsm_line);
        this.province = (TextView) finder.findView(R.id.sheng);
        this.city = (TextView) finder.findView(R.id.shi);
        this.startDate = (TextView) finder.findView(R.id.qsrq);
        this.endDate = (TextView) finder.findView(R.id.jzrq);
        this.caseNumber = (TextView) finder.findView(R.id.zsah);
        this.judge = (TextView) finder.findView(R.id.ayr);
        this.thirdParty = (TextView) finder.findView(R.id.disr);
        this.remark = (TextView) finder.findView(R.id.bzsm);
        // The back button is set up before the null check, so it works even
        // when the screen finishes.
        this.backButton.setVisibility(View.VISIBLE);
        // The second argument is 2 for this screen; the others pass 0, 1 and 3.
        this.backButton.setOnClickListener(new ActivityClickListener(this, 2));
        this.titleText.setText("案件简介");
        Case caseItem = this.caseItem;
        if (caseItem == null) {
            // Without a case the screen shows a toast and finishes; the return stops the following
            // lines from reading a null Case.
            AppUtils.showToast(this, "案件不存在");
            finish();
            return;
        }
        this.colsName.setText(caseItem.ColsTxt);
        this.beginTime.setText(this.caseItem.Begtime);
        this.clientName.setText(this.caseItem.TWtr);
        this.partyName.setText(this.caseItem.LxRen);
        // Concatenating with an empty string makes Price a String; an int passed bare would select
        // setText's resource-id overload.
        this.agencyFee.setText("" + this.caseItem.Price);
        this.paymentMethod.setText(this.caseItem.PayCols);
        this.province.setText(this.caseItem.Province);
        this.city.setText(this.caseItem.City);
        // The start and end date rows come from CaseTime1 and CaseTime2; this screen does not show
        // Begtime's sibling fields such as cause or court.
        this.startDate.setText(this.caseItem.CaseTime1);
        this.endDate.setText(this.caseItem.CaseTime2);
        this.caseNumber.setText(this.caseItem.UserDefId);
        this.judge.setText(this.caseItem.AnYuanRen);
        this.thirdParty.setText(this.caseItem.DiSanRen);
        this.remark.setText(this.caseItem.Des);
        // An empty or null risk note hides the row and its divider.
        if (TextUtils.isEmpty(this.caseItem.FengXianMake)) {
            this.riskLayout.setVisibility(View.GONE);
            this.riskLine.setVisibility(View.GONE);
        } else {
            this.riskText.setText(this.caseItem.FengXianMake);
        }
        int i = OfficeDynamicFormFragment.defaultMode;
        Bundle bundle = new Bundle();
        // The fragment receives the same Case through its arguments, under the "caseItem" key.
        bundle.putSerializable("caseItem", this.caseItem);
        Fragment tab6Fragment1 = new OfficeDynamicFormFragment();
        tab6Fragment1.setArguments(bundle);
        FragmentManager mFragment = getSupportFragmentManager();
        // The fragment is added only when none sits in dynamic_form, so recreation with a restored
        // fragment does not stack a second one.
        if (mFragment.findFragmentById(R.id.dynamic_form) == null) {
            FragmentTransaction ft = mFragment.beginTransaction();
            ft.add(R.id.dynamic_form, tab6Fragment1, null);
            ft.commit();
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("caseItem")) {
            this.caseItem = (Case) extras.getSerializable("caseItem");
        }
    }
}
