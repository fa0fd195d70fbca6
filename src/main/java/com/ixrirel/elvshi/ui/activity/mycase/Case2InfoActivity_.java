/*
 * Shows one legal case on a read-only summary screen, built on Case2InfoActivity, with more fields
 * than the first case screen: case type, case source, lawyer identity, four fee texts and a
 * co-defendant. onCreate loads the Case from the "caseItem" extra and runs the base onCreate with
 * the static SelectListenerHub.instance pointed at this activity's injector, restoring the old
 * value afterwards. It then inflates activity_case2_info, and every setContentView overload passes
 * the activity to that injector. bindViews fills the header, closes the screen when there is no
 * case, copies each field into its view and attaches an OfficeDynamicFormFragment holding the same
 * Case.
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

public final class Case2InfoActivity_ extends Case2InfoActivity implements ViewFinder, ViewBinder {
    /**
     * Owned by this activity; installed as the static hub only during super.onCreate and notified
     * from the setContentView overrides.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    /**
     * The base call comes first so that the content exists before the injector is notified; the
     * same order holds in all three overloads.
     */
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

    public Case2InfoActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The current static hub is kept in a local and put back after super.onCreate. Anything
        // that reads SelectListenerHub.instance during the base onCreate gets this activity's
        // injector.
        SelectListenerHub injectorCurrent = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        // Registration happens after the swap, so it takes place while this activity's injector is
        // the current instance.
        SelectListenerHub.addListener(this);
        // Reading the case before super.onCreate means the base class already sees it. A missing
        // bundle or key leaves caseItem unchanged, and a null case is handled later in bindViews.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("caseItem")) {
            this.caseItem = (Case) extras.getSerializable("caseItem");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = injectorCurrent;
        // Called after the static hub is restored; the override notifies the injector field
        // directly, so the restore does not change which hub is told.
        setContentView(R.layout.activity_case2_info);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.findView(R.id.base_id_back);
        this.titleText = (TextView) finder.findView(R.id.base_id_title);
        ImageView imageView = (ImageView) finder.findView(R.id.base_right_btn);
        TextView textView = (TextView) finder.findView(R.id.base_right_txt);
        this.colsName = (TextView) finder.findView(R.id.cols_name);
        this.beginTime = (TextView) finder.findView(R.id.sarq);
        this.causeText = (TextView) finder.findView(R.id.ay);
        this.clientName = (TextView) finder.findView(R.id.wtr);
        this.partyName = (TextView) finder.findView(R.id.dsr);
        this.opposingParty = (TextView) finder.findView(R.id.dfdsr);
        this.opposingUnit = (TextView) finder.findView(R.id.dfdsrdw);
        this.agencyFee = (TextView) finder.findView(R.id.dlf);
        this.paymentMethod = (TextView) finder.findView(R.id.sffs);
        this.riskText = (TextView) finder.findView(R.id.fxsfsm);
        this.riskLayout = finder.findView(R.id.fxsfsm_layout);
        this.riskLine = finder.findView(R.id.fxsfsm_line);
        this.supplementFlag = (TextView) finder.findView(R.id.zfbz);
        this.supplementAmount = (TextView) finder.findView(R.id.bzje);
        this.procedure = (TextView) finder.findView(R.id.ssjd);
        this.courtUnit = (TextView) finder.findView(R.id.ssdw);
        this.caseType = (TextView) finder.findView(R.id.ajxz);
        this.caseSource = (TextView) finder.findView(R.id.ajly);
        this.lawyerIdentity = (TextView) finder.findView(R.id.lssf);
        this.fee1 = (TextView) finder.findView(R.id.ga);
        this.fee2 = (TextView) finder.findView(R.id.jcy);
        this.fee3 = (TextView) finder.findView(R.id.fy);
        this.fee4 = (TextView) finder.findView(R.id.kss);
        this.province = (TextView) finder.findView(R.id.sheng);
        this.city = (TextView) finder.findView(R.id.shi);
        this.caseNumber = (TextView) finder.findView(R.id.zsah);
        this.judge = (TextView) finder.findView(R.id.ayr);
        this.coDefendant = (TextView) finder.findView(R.id.taf);
        this.thirdParty = (TextView) finder.findView(R.id.disr);
        this.remark = (TextView) finder.findView(R.id.ajbz);
        // The header is set up before the null check, so the back button and
        // title still work when the screen closes at once.
        this.backButton.setVisibility(View.VISIBLE);
        // The second argument is 1 for this screen; the other case screens pass 0, 2 and 3.
        this.backButton.setOnClickListener(new ActivityClickListener(this, 1));
        this.titleText.setText("案件简介");
        Case caseItem = this.caseItem;
        if (caseItem == null) {
            // A missing case shows a toast and finishes the activity; returning here keeps the
            // code below from reading fields of a null Case.
            AppUtils.showToast(this, "案件不存在");
            finish();
            return;
        }
        this.colsName.setText(caseItem.ColsTxt);
        this.causeText.setText(this.caseItem.AyMake);
        this.beginTime.setText(this.caseItem.Begtime);
        this.clientName.setText(this.caseItem.TWtr);
        this.partyName.setText(this.caseItem.LxRen);
        this.opposingParty.setText(this.caseItem.TDfdsr);
        this.opposingUnit.setText(this.caseItem.DfdsrDW);
        // The empty-string concatenation turns Price into a String first; if the value were an
        // int, a bare call would go to the resource-id form of setText.
        this.agencyFee.setText("" + this.caseItem.Price);
        this.paymentMethod.setText(this.caseItem.PayCols);
        this.supplementFlag.setText(this.caseItem.IsBuTie);
        this.supplementAmount.setText("" + this.caseItem.BuTiePrice);
        this.procedure.setText(this.caseItem.TSscx);
        this.courtUnit.setText(this.caseItem.TSsdw);
        this.caseType.setText(this.caseItem.AjXz);
        this.caseSource.setText(this.caseItem.AjLy);
        this.lawyerIdentity.setText(this.caseItem.DLShenFen);
        // The four fee fields Slfy1 to Slfy4 go to setText directly, unlike Price and BuTiePrice,
        // which pass through string concatenation.
        this.fee1.setText(this.caseItem.Slfy1);
        this.fee2.setText(this.caseItem.Slfy2);
        this.fee3.setText(this.caseItem.Slfy3);
        this.fee4.setText(this.caseItem.Slfy4);
        this.province.setText(this.caseItem.Province);
        this.city.setText(this.caseItem.City);
        this.caseNumber.setText(this.caseItem.UserDefId);
        this.judge.setText(this.caseItem.AnYuanRen);
        this.coDefendant.setText(this.caseItem.TongAnFan);
        this.thirdParty.setText(this.caseItem.DiSanRen);
        this.remark.setText(this.caseItem.Des);
        // An empty or null risk note hides both the risk row and its divider.
        // Otherwise only the text is set.
        if (TextUtils.isEmpty(this.caseItem.FengXianMake)) {
            this.riskLayout.setVisibility(View.GONE);
            this.riskLine.setVisibility(View.GONE);
        } else {
            this.riskText.setText(this.caseItem.FengXianMake);
        }
        int i = OfficeDynamicFormFragment.defaultMode;
        // The fragment's arguments carry the same Case under the "caseItem" key the activity
        // itself reads from its intent.
        Bundle bundle = new Bundle();
        bundle.putSerializable("caseItem", this.caseItem);
        Fragment tab6Fragment1 = new OfficeDynamicFormFragment();
        tab6Fragment1.setArguments(bundle);
        FragmentManager mFragment = getSupportFragmentManager();
        // Adding only into an empty dynamic_form container avoids a duplicate fragment when the
        // activity is recreated and the fragment manager has already restored one.
        if (mFragment.findFragmentById(R.id.dynamic_form) == null) {
            FragmentTransaction ft = mFragment.beginTransaction();
            ft.add(R.id.dynamic_form, tab6Fragment1, null);
            // commit queues the transaction; the fragment is attached when the manager runs its
            // pending transactions, not during this call.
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
