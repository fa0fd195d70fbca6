/*
 * Builds the case receipt entry screen, which may be opened for a given case. onCreate reads the
 * CaseId extra, registers with its own SelectListenerHub and sets the layout. The overridden
 * setContentView notifies the hub and leads to bindViews. bindViews attaches
 * FinanceAddClickListener2 to the date, related-case and confirm views, sets up the validator, and
 * puts today's date in skrq. If a case ID was given, it also fetches that case's details for
 * FinanceFutureListener. onActivityResult fills the related case from a picker and closes the
 * screen after a successful follow-up screen.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;
import com.mobsandgeeks.saripaar.Validator;
import formats.DateFormatter;

import java.util.Date;
import java.util.HashMap;

public final class FinanceAddActivity_ extends FinanceAddActivity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();
    public FinanceAddActivity_(){
        new HashMap();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies the hub after the layout is set, so binding follows whichever
        // overload is used.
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

    @Override
    public final void onCreate(Bundle instanceState){
        // make this activity's hub current while registering for view binding
        SelectListenerHub oldInjectorHub = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        // CaseId is read before the layout is set because bindViews uses it to decide whether to
        // fetch the case. A missing key leaves caseId null.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("CaseId")){
            this.caseId = extras.getString("CaseId");
        }
        super.onCreate(instanceState);
        SelectListenerHub.instance = oldInjectorHub;
        this.setContentView(R.layout.activity_finance_add);
    }

    @Override
    public final void bindViews(ViewFinder holder) {
        this.backButton =
                holder.findView(R.id.base_id_back);
        this.titleView =
                (TextView) holder.findView(R.id.base_id_title);
        ImageView rightButton =
                (ImageView) holder.findView(R.id.base_right_btn);
        TextView rightTextView =
                (TextView) holder.findView(R.id.base_right_txt);
        this.xgaj =
                (EditText) holder.findView(R.id.xgaj);
        this.skrq =
                (EditText) holder.findView(R.id.skrq);
        this.skje =
                (EditText) holder.findView(R.id.skje);
        View positiveikButton =
                holder.findView(android.R.id.button1);
        // Modes 0, 1 and 2 go to the date, related-case and confirm views. Views that the layout
        // lacks get no listener.
        View dateEditView = this.skrq;
        if (dateEditView != null){
            dateEditView.setOnClickListener(new FinanceAddClickListener2(this, 0));
        }
        View relatedCaseEditView = this.xgaj;
        if (relatedCaseEditView != null){
            relatedCaseEditView.setOnClickListener(new FinanceAddClickListener2(this, 1));
        }
        if (positiveikButton != null){
            positiveikButton.setOnClickListener(new FinanceAddClickListener2(this, 2));
        }
        // The layout must provide base_id_back and base_id_title.
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new ActivityFinishClickListener(this, 23));
        this.titleView.setText("案件收支录入");
        //验证数据规则
        this.validator = new Validator(this);
        // IMMEDIATE mode stops at the first failing rule in @Order sequence: related case first,
        // then date, then amount.
        this.validator.setValidationMode(Validator.Mode.IMMEDIATE);
        this.validator.setValidationListener(new FinanceAddValidationListener2(this));
        Date date = new Date();
        this.skrq.setText(DateFormatter.format("yyyy-MM-dd", date));
        // A null or empty caseId skips the request and leaves xgaj empty.
        if (!TextUtils.isEmpty(this.caseId)){
            AppRequest appRequest = new AppRequest.Build("Case/GetCaseListDetail")
                    .addParam("CaseId", this.caseId)
                    .create();
            HttpJsonFuture.Builder builder =  new HttpJsonFuture.Builder(this)
                    .setData(appRequest)
                    .setListener(new FinanceFutureListener(this, 0));
            builder.execute();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 101 returns a Case under caseItem. Its CaseID is shown, and the object is
            // kept as the tag.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    Case caseInfo = (Case) data.getSerializableExtra("caseItem");
                    this.xgaj.setText(caseInfo.CaseID);
                    this.xgaj.setTag(caseInfo);
                }
                break;
            // When request 1 succeeds, RESULT_OK is passed on to this screen's caller and the
            // screen closes.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }


    @Override
    public final void setIntent(Intent i) {
        // A new intent updates caseId but does not repeat the case request.
        super.setIntent(i);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("CaseId")){
            this.caseId = extras.getString("CaseId");
        }
    }

}
