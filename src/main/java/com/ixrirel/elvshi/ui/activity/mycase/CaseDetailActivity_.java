/*
 * Wires up the case detail screen. onCreate copies the "caseItem" extra, swaps
 * SelectListenerHub.instance around super.onCreate and then sets the layout; each setContentView
 * overload hands this activity to the injector's notifyListeners. bindViews attaches numbered
 * CaseDetailClickListener2 handlers to the optional views and CaseDetailClickListener handlers to
 * the back and edit buttons. It then starts the detail and lawyer price requests, or closes the
 * screen when no case arrived. onActivityResult reruns one of the three loaders when request 1, 2
 * or 3 comes back with RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.Case;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.casedetail2.CaseDetailClickListener;
import app.casedetail2.CaseDetailClickListener2;

import app.util.AppUtils;

public final class CaseDetailActivity_ extends CaseDetailActivity implements ViewFinder, ViewBinder {

    /**
     * Owned by this activity; installed as SelectListenerHub.instance only during super.onCreate
     * and notified after every setContentView.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public CaseDetailActivity_() {
        new HashMap();
    }

    public static final int ZERO_CODE = 0;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 1 to 3 map to the detail, customer and lawyer price loaders. Any other code, or a
        // result other than RESULT_OK, reloads nothing. For example, code 2 with RESULT_OK
        // re-fetches the customer through caseDetail.Wtr, so caseDetail must be set by then.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    this.loadCaseDetail();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    this.loadCustomDetail();
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    this.loadLawyerPriceList();
                }
                break;
            default: break;
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // Same order as the case summary screen: keep the old hub, install this one, register,
        // read the extra, run super.onCreate, restore, and only then set the layout.
        final SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        final Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("caseItem")) {
            // Throws ClassCastException if the extra is a Serializable of another type.
            this.caseItem = (Case) extras_.getSerializable("caseItem");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_case_detail);
    }

    @Override
    public final void bindViews(final ViewFinder finder) {
        this.backButton = finder.findView(R.id.base_id_back);
        this.titleText = ((TextView) finder.findView(R.id.base_id_title));
        this.rightButton = (ImageView) finder.findView(R.id.base_right_btn);
        final TextView rightTextBtn = (TextView) finder.findView(R.id.base_right_txt);
        this.title1 = ((TextView) finder.findView(R.id.title1));
        this.text1 = ((TextView) finder.findView(R.id.text1));
        this.text2 = ((TextView) finder.findView(R.id.text2));
        this.text3 = ((TextView) finder.findView(R.id.text3));
        this.text4 = ((TextView) finder.findView(R.id.text4));
        this.text5 = ((TextView) finder.findView(R.id.text5));
        this.text6 = ((TextView) finder.findView(R.id.text6));
        this.lawyerList = ((TableLayout) finder.findView(R.id.lawyer_list));
        // These views are held only in locals because they are needed just to attach listeners.
        final View title2View = finder.findView(R.id.title2);
        final View button1View = finder.findView(R.id.button1);
        final View button2View = finder.findView(R.id.button2);
        final View button3View = finder.findView(R.id.button3);
        final View button4View = finder.findView(R.id.button4);
        final View button5View = finder.findView(R.id.button5);
        final View button7View = finder.findView(R.id.button7);
        final View button10View = finder.findView(R.id.button10);
        final View button11View = finder.findView(R.id.button11);
        final View button12View = finder.findView(R.id.button12);
        final View button13View = finder.findView(R.id.button13);
        final View button14View = finder.findView(R.id.button14);
        final View button15View = finder.findView(R.id.button15);

        // Each null check lets the layout leave out that view. The number passed with it selects
        // the action inside CaseDetailClickListener2: title1 is 10, text1 to text4 are 12 to 15,
        // title2 is 16, text5 and text6 are 17 and 18, button1 is 19, button2 to button14 are 0 to
        // 9, and button15 is 11. Renumbering here must match the listener.
        if (this.title1 != null) {
            this.title1.setOnClickListener(new CaseDetailClickListener2(this, 10));
        }
        if (this.text1 != null) {
            this.text1.setOnClickListener(new CaseDetailClickListener2(this, 12));
        }
        if (this.text2 != null) {
            this.text2.setOnClickListener(new CaseDetailClickListener2(this, 13));
        }
        if (this.text3 != null) {
            this.text3.setOnClickListener(new CaseDetailClickListener2(this, 14));
        }
        if (this.text4 != null) {
            this.text4.setOnClickListener(new CaseDetailClickListener2(this, 15));
        }
        if (title2View != null) {
            title2View.setOnClickListener(new CaseDetailClickListener2(this, 16));
        }
        if (this.text5 != null) {
            this.text5.setOnClickListener(new CaseDetailClickListener2(this, 17));
        }
        if (this.text6 != null) {
            this.text6.setOnClickListener(new CaseDetailClickListener2(this, 18));
        }
        if (button1View != null) {
            button1View.setOnClickListener(new CaseDetailClickListener2(this, 19));
        }
        if (button2View != null) {
            button2View.setOnClickListener(new CaseDetailClickListener2(this, 0));
        }
        if (button3View != null) {
            button3View.setOnClickListener(new CaseDetailClickListener2(this, 1));
        }
        if (button4View != null) {
            button4View.setOnClickListener(new CaseDetailClickListener2(this, 2));
        }
        if (button5View != null) {
            button5View.setOnClickListener(new CaseDetailClickListener2(this, 3));
        }
        if (button7View != null) {
            button7View.setOnClickListener(new CaseDetailClickListener2(this, 4));
        }
        if (button10View != null) {
            button10View.setOnClickListener(new CaseDetailClickListener2(this, 5));
        }
        if (button11View != null) {
            button11View.setOnClickListener(new CaseDetailClickListener2(this, 6));
        }
        if (button12View != null) {
            button12View.setOnClickListener(new CaseDetailClickListener2(this, 7));
        }
        if (button13View != null) {
            button13View.setOnClickListener(new CaseDetailClickListener2(this, 8));
        }
        if (button14View != null) {
            button14View.setOnClickListener(new CaseDetailClickListener2(this, 9));
        }
        if (button15View != null) {
            button15View.setOnClickListener(new CaseDetailClickListener2(this, 11));
        }

        // No null checks here: the layout must contain base_id_back, base_id_title and
        // base_right_btn.
        this.backButton.setVisibility(View.VISIBLE);
        // Mode 0 on the back button and mode 1 on the edit icon select their actions inside
        // CaseDetailClickListener.
        this.backButton.setOnClickListener(new CaseDetailClickListener(this, 0));
        this.titleText.setText("案件详情");
        this.rightButton.setImageResource(R.mipmap.edit_normal);
        this.rightButton.setOnClickListener(new CaseDetailClickListener(this, 1));

        // AppGlobal.mUser must already be set. Only a Wid of exactly 1001 or 1838 shows button14
        // and button15; for any other value they keep the visibility the layout gives them. This
        // branch looks them up again with findViewById, so for these users the layout must contain
        // both ids.
        final int wid = AppGlobal.mUser.Wid;
        if (wid == 1001 || wid == 1838) {
            this.findViewById(R.id.button14).setVisibility(View.VISIBLE);
            this.findViewById(R.id.button15).setVisibility(View.VISIBLE);
        }

        // Both requests start only when a case arrived. The customer request is not started here
        // because it needs caseDetail.
        if (this.caseItem != null) {
            this.loadCaseDetail();
            this.loadLawyerPriceList();
        } else {
            AppUtils.showToast(this, "案件不存在");
            this.finish();
        }
    }

    @Override
    public final void setIntent(final Intent intent) {
        super.setIntent(intent);
        final Bundle extras_ = this.getIntent().getExtras();
        // A replacement intent updates caseItem only when it carries the key, and does not reload
        // the detail by itself.
        if (extras_ != null && extras_.containsKey("caseItem")) {
            this.caseItem = (Case) extras_.getSerializable("caseItem");
        }
    }
}
