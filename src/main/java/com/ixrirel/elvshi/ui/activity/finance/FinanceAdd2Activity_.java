/*
 * Builds the case income and expense entry screen around a Finance record and its Case. onCreate
 * registers the activity with its own SelectListenerHub, reads both serialized records from the
 * intent extras, and then sets the layout. The overridden setContentView notifies that hub, which
 * leads to bindViews. bindViews finds the views, attaches one FinanceAddClickListener per
 * clickable field, sets up the validator, fills the case ID, date and amount from the records, and
 * starts three requests whose responses go to FinanceAddFutureListener modes 0 to 2.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;

public final class FinanceAdd2Activity_ extends FinanceAdd2Activity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();
    public FinanceAdd2Activity_(){
        new HashMap();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies this activity's own hub once the layout is in place, so views get
        // bound whichever overload is called.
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

    /**
     * Copies the Finance stored under key finaceItem and the Case stored under key caseItem. If
     * the extras or a key are missing, that field keeps its current value.
     */
    public final void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null){
            if (extras.containsKey("finaceItem")){
                this.finance = (Finance) extras.getSerializable("finaceItem");
            }
            if (extras.containsKey("caseItem")){
                this.caseInfo = (Case) extras.getSerializable("caseItem");
            }
        }
    }

    @Override
    public final void onCreate(Bundle instanceState){
        // make this activity's hub current while registering for view binding
        SelectListenerHub oldInjectorHub = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        // The extras are read before the layout is set because bindViews uses finance and caseInfo
        // right away.
        this.loadExtras();
        super.onCreate(instanceState);
        // Restores the previous current hub. Binding later goes through this.injector directly,
        // not through SelectListenerHub.instance.
        SelectListenerHub.instance = oldInjectorHub;
        // This must come last: the override notifies this.injector, so binding starts only after
        // the rest of onCreate has run.
        this.setContentView(R.layout.activity_finance_add2);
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
        this.caseIdEdit =
                (EditText) holder.findView(R.id.skaj);
        this.dateEdit =
                (EditText) holder.findView(R.id.skrq);
        this.amountEdit =
                (EditText) holder.findView(R.id.skje);
        this.lawyerTable =
                (TableLayout) holder.findView(R.id.lawyer_list);
        this.sznb =
                (EditText) holder.findView(R.id.sznb);
        this.secondCategoryEdit =
                (EditText) holder.findView(R.id.sznb2);
        this.zffs =
                (EditText) holder.findView(R.id.zffs);
        this.payerEdit =
                (EditText) holder.findView(R.id.fkr);
        this.remarkEdit =
                (EditText) holder.findView(R.id.fkbz);
        View positiveikButton =
                holder.findView(android.R.id.button1);
        // Listeners are attached only to views that the layout contains. Modes 0 to 4 go to the
        // date, category, second category, payment method and confirm views.
        View dateEditView = this.dateEdit;
        if (dateEditView != null){
            dateEditView.setOnClickListener(new FinanceAddClickListener(this, 0));
        }
        View dcategoryEditView = this.sznb;
        if (dcategoryEditView != null){
            dcategoryEditView.setOnClickListener(new FinanceAddClickListener(this, 1));
        }
        View dsecondCategoryEditView = this.secondCategoryEdit;
        if (dsecondCategoryEditView != null){
            dsecondCategoryEditView.setOnClickListener(new FinanceAddClickListener(this, 2));
        }
        View dpaymentMethodEditView = this.zffs;
        if (dpaymentMethodEditView != null){
            dpaymentMethodEditView.setOnClickListener(new FinanceAddClickListener(this, 3));
        }
        if (positiveikButton != null){
            positiveikButton.setOnClickListener(new FinanceAddClickListener(this, 4));
        }
        // backButton and titleView are used without null checks, so the layout must provide both.
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new ActivityFinishClickListener(this, 21));
        this.titleView.setText("案件收支录入");
        //验证数据规则
        this.validator = new Validator(this);
        this.validator.setValidationMode(Validator.Mode.IMMEDIATE);
        this.validator.setValidationListener(new FinanceAddValidationListener(this));
        // caseInfo and finance are dereferenced here, so both extras must be supplied when the
        // screen is started.
        this.caseIdEdit.setText(this.caseInfo.CaseID);
        this.dateEdit.setText(this.finance.Ptime);
        // Concatenating with an empty string turns the numeric Price into text.
        this.amountEdit.setText("" + this.finance.Price);
        //获取案件律师费用列表
        AppRequest appRequest = new AppRequest.Build("Finance/GetCaseLawyerPriceList")
                .addParam("CaseId", this.finance.CaseId)
                .addParam("Price", ""+this.finance.Price)
                .create();
        HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this)
                .setData(appRequest)
                .setListener(new FinanceAddFutureListener(this, 2));
        builder.execute();
        //获取，案件费用类型
        appRequest = new AppRequest.Build("Finance/GetFinanceColsList")
                .addParam("cols", "1")
                .create();
        builder = new HttpJsonFuture.Builder(this)
                .setData(appRequest)
                .setListener(new FinanceAddFutureListener(this, 0));
        builder.execute();
        //获取，支付方式
        appRequest = new AppRequest.Build("Finance/GetPayColsList")
                .create();
        builder = new HttpJsonFuture.Builder(this)
                .setData(appRequest)
                .setListener(new FinanceAddFutureListener(this, 1));
        builder.execute();
    }



    @Override
    public final void setIntent(Intent i) {
        super.setIntent(i);
        // A new intent reloads the records but does not rebind the views or repeat the requests,
        // so the fields already shown keep their old values.
        this.loadExtras();
    }
}
