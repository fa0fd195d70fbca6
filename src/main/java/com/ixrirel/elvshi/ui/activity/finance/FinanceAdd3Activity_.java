/*
 * Builds the law firm income and expense entry screen. onCreate registers the activity with its
 * own SelectListenerHub and then sets the layout. The overridden setContentView notifies that hub
 * and so reaches bindViews. bindViews finds the views, attaches a FinanceAdd3ClickListener to each
 * clickable field, sets up the validator, fills in today's date, and fetches the category and
 * payment-method lists for FinanceAdd3FutureListener. A lawyer picked in another activity comes
 * back through onActivityResult and is placed in the person field.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;
import com.mobsandgeeks.saripaar.Validator;
import formats.DateFormatter;

import java.util.Date;
import java.util.HashMap;

public final class FinanceAdd3Activity_ extends FinanceAdd3Activity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();
    public FinanceAdd3Activity_(){
        new HashMap();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies this activity's hub once the layout exists, so binding happens
        // whichever overload is called.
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
        // No extras are read, so the screen starts empty apart from the date that bindViews sets.
        super.onCreate(instanceState);
        // Because the previous hub is restored before setContentView, binding depends on
        // this.injector and not on the global instance.
        SelectListenerHub.instance = oldInjectorHub;
        this.setContentView(R.layout.activity_finance_add3);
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
        this.skrq =
                (EditText) holder.findView(R.id.skrq);
        this.skje =
                (EditText) holder.findView(R.id.skje);
        this.szr =
                (EditText) holder.findView(R.id.szr);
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
        // Modes 0 to 5 go to the date, person, category, second category, payment method and
        // confirm views. Views that the layout lacks get no listener.
        View dateEditView = this.skrq;
        if (dateEditView != null){
            dateEditView.setOnClickListener(new FinanceAdd3ClickListener(this, 0));
        }
        View personEditView = this.szr;
        if (personEditView != null){
            personEditView.setOnClickListener(new FinanceAdd3ClickListener(this, 1));
        }
        View categoryEditView = this.sznb;
        if (categoryEditView != null){
            categoryEditView.setOnClickListener(new FinanceAdd3ClickListener(this, 2));
        }
        View secondCategoryEditView = this.secondCategoryEdit;
        if (secondCategoryEditView != null){
            secondCategoryEditView.setOnClickListener(new FinanceAdd3ClickListener(this, 3));
        }
        View paymentMethodEditView = this.zffs;
        if (paymentMethodEditView != null){
            paymentMethodEditView.setOnClickListener(new FinanceAdd3ClickListener(this, 4));
        }
        if (positiveikButton != null){
            positiveikButton.setOnClickListener(new FinanceAdd3ClickListener(this, 5));
        }
        // backButton and titleView are used without checks, so the layout must contain
        // base_id_back and base_id_title.
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new ActivityFinishClickListener(this, 22));
        this.titleView.setText("律所收支录入");
        //验证数据规则
        this.validator = new Validator(this);
        // IMMEDIATE mode stops at the first failing rule and follows the @Order values, from skrq
        // (1) to zffs (5).
        this.validator.setValidationMode(Validator.Mode.IMMEDIATE);
        this.validator.setValidationListener(new FinanceAdd3ValidationListener(this));
        Date date = new Date();
        // The date field starts at the current date, in the same yyyy-MM-dd form that
        // updateDateField writes.
        this.skrq.setText(DateFormatter.format("yyyy-MM-dd", date));
        //获取，收支类别
        AppRequest appRequest = new AppRequest.Build("Finance/GetFinanceColsList")
                .addParam("cols", "2")
                .create();
        // The category list is requested with cols set to 2, while the case screen sends 1.
        // Listener mode 0 handles the response.
        HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this)
                .setData(appRequest)
                .setListener(new FinanceAdd3FutureListener(this, 0));
        builder.execute();
        //获取，支付方式
        appRequest = new AppRequest.Build("Finance/GetPayColsList")
                .create();
        // The payment-method list takes no parameter, and listener mode 1 receives it.
        builder = new HttpJsonFuture.Builder(this)
                .setData(appRequest)
                .setListener(new FinanceAdd3FutureListener(this, 1));
        builder.execute();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here. Other codes reach the superclass only.
        switch (requestCode) {
            case 1:
                // On RESULT_OK the Lawyer is shown through its toString and kept as the view tag,
                // so later code can read the object itself. Any other result leaves szr unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    Lawyer lawyer = (Lawyer) data.getSerializableExtra("lawyer");
                    this.szr.setText(lawyer.toString());
                    this.szr.setTag(lawyer);
                }
                break;
        }
    }

}
