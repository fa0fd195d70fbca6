/*
 * Wires the finance detail screen. onCreate reads the Finance passed under "financeItem", then
 * setContentView makes the injector call bindViews. bindViews finds the views, attaches listeners
 * and fills the labels from that Finance. The Finance must be read before setContentView, because
 * bindViews dereferences it. SelectListenerHub.instance points at this activity's injector only
 * while super.onCreate runs.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;
import app.contacts.ui.ActionClickListener;
import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import java.util.HashMap;

public final class FinanceDetailActivity_
    extends FinanceDetailActivity
    implements ViewFinder, ViewBinder
{

    /**
     * Each setContentView overload notifies this hub, so bindViews runs after every content
     * change.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyListeners(this);
    }

    {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The global hub is saved and restored, so registrations made during super.onCreate reach
        // this injector and the previous instance is left in place.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            if(extras.containsKey("financeItem")) {
                // If the key is missing, finance keeps whatever value it already had.
                this.finance = ((Finance)extras.getSerializable("financeItem"));
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        // This must follow the read above, since the resulting bindViews uses this.finance.
        setContentView(R.layout.activity_finance_detail);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton_backBtn = finder.findView(R.id.base_id_back);
        this.titleView_titleText = ((TextView) finder.findView(R.id.base_id_title));
        ImageView rightButton = ((ImageView) finder.findView(R.id.base_right_btn));
        TextView rightText = ((TextView) finder.findView(R.id.base_right_txt));
        this.xgaj = ((TextView) finder.findView(R.id.xgaj));
        this.skrq = ((TextView) finder.findView(R.id.skrq));
        this.skje = ((TextView) finder.findView(R.id.skje));
        this.sznb = ((TextView) finder.findView(R.id.sznb));
        this.zffs = ((TextView) finder.findView(R.id.zffs));
        this.fkr = ((TextView) finder.findView(R.id.fkr));
        this.fkbz = ((TextView) finder.findView(R.id.fkbz));
        if(this.xgaj != null) {
            // The case label is clickable only when the layout has it.
            this.xgaj.setOnClickListener(new ActionClickListener(this, 6));
        }
        this.backButton_backBtn.setVisibility(View.VISIBLE);
        this.backButton_backBtn.setOnClickListener(new ActivityFinishClickListener(this, 24));
        this.titleView_titleText.setText("收支详情");
        // With no CaseId, the xgaj row's parent is hidden and no case request is
        // sent.
        if(TextUtils.isEmpty(this.finance.CaseId)) {
            View view = (View) this.xgaj.getParent();
            view.setVisibility(View.GONE);
        }
        else {
            this.xgaj.setText(this.finance.CaseIdTxt);
            // Loads the linked case's detail. FinanceFutureListener type 1 handles the reply.
            final AppRequest request = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", this.finance.CaseId).create();
            new HttpJsonFuture.Builder(this).setData(request).setListener(new FinanceFutureListener(this, 1)).execute();
        }
        this.skrq.setText(this.finance.Ptime);
        // Concatenating with "" turns the numeric price into display text.
        this.skje.setText(this.finance.Price + "");
        this.sznb.setText(this.finance.ColName);
        this.zffs.setText(this.finance.PayColsName);
        this.fkr.setText(this.finance.Drawee);
        this.fkbz.setText(this.finance.Make);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            if(extras.containsKey("financeItem")) {
                this.finance = ((Finance)extras.getSerializable("financeItem"));
            }
        }
    }

}
