/*
 * Sets up the account form. onCreate takes an AlipayAccount from the "item" extra when present,
 * then sets the layout. bindViews finds the two fields, wires the submit button, colours required
 * labels and, when an account was passed, fills both fields from it. The title shows whether the
 * form adds or edits, judged only by whether account is null. Validation runs in immediate mode,
 * and its listener receives the result.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;
import com.mobsandgeeks.saripaar.Validator;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class AlipayAddActivity_ extends AlipayAddActivity implements ViewFinder, ViewBinder {
  public static final int DEFAULT_FLAG3 = 0;

  @Override
  public final void setContentView(int layoutResID) {

    super.setContentView(layoutResID);
    injector.notifyListeners(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {

    super.setContentView(view, params);
    injector.notifyListeners(this);
  }

  @Override
  public void setContentView(View view) {

    super.setContentView(view);
    injector.notifyListeners(this);
  }

  public AlipayAddActivity_() {
    new HashMap<>();
  }

  @Override
  public final void setIntent(Intent newIntent) {

    super.setIntent(newIntent);
    // Account is replaced only when the new intent has "item"; the title and fields set in
    // bindViews are not redone here.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("item")) {
        account = (AlipayAccount) extras_.getSerializable("item");
      }
    }
  }

  public final SelectListenerHub injector = new SelectListenerHub();

  @Override
  public final void onCreate(Bundle bundle) {
    // The shared hub is swapped to this activity's injector only until super.onCreate returns.
    SelectListenerHub oldHelper = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    SelectListenerHub.addListener(this);
    {
      // Read before setContentView, since bindViews picks the title and the prefill from account.
      Bundle extras_ = getIntent().getExtras();
      if (extras_ != null) {
        if (extras_.containsKey("item")) {
          account = (AlipayAccount) extras_.getSerializable("item");
        }
      }
    }
    super.onCreate(bundle);
    SelectListenerHub.instance = oldHelper;
    setContentView(R.layout.activity_alipay_add);
  }

  @Override
  public final void bindViews(ViewFinder viewFinder) {

    backView = (View) viewFinder.findView(R.id.base_id_back);
    titleView = (TextView) viewFinder.findView(R.id.base_id_title);
    ImageView rightImageView = (ImageView) viewFinder.findView(R.id.base_right_btn);
    TextView rightTextView = (TextView) viewFinder.findView(R.id.base_right_txt);
    containerLayout = (ViewGroup) viewFinder.findView(R.id.container_layout);
    account_value = (EditText) viewFinder.findView(R.id.account_value);
    name_value = (EditText) viewFinder.findView(R.id.name_value);
    View view_submit = (View) viewFinder.findView(R.id.submitBtn);
    if (view_submit != null) {
      // Submit gets click code 23, and the back button below gets code 15.
      view_submit.setOnClickListener(new ViewClickListener(this, 23));
    }

    backView.setVisibility(View.VISIBLE);
    backView.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 15));

    String title = account == null ? "添加收款账号" : "修改收款账号";
    titleView.setText(title);

    // Colour the leading "*" of required field labels red
    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
    // Only direct children of the container are scanned, and only the leading "*" of a label is
    // coloured: "*Name" gets a red "*" and black "Name".
    int childCount = containerLayout.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = containerLayout.getChildAt(i);
      if (child instanceof TextView) {
        TextView label = (TextView) child;
        String text = label.getText().toString();
        if (text.startsWith("*")) {
          SpannableStringBuilder builder = new SpannableStringBuilder(text);
          builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
          label.setText(builder);
        }
      }
    }

    validator = new Validator(this);
    // IMMEDIATE reports only the first failing field in @Order order, so with both fields empty
    // only the account field's message appears.
    validator.setValidationMode(Validator.Mode.IMMEDIATE);

    validator.setValidationListener(new AlipayAddValidationListener(this));

    if (account != null) {
      // BankNumber fills the account field and People the name field; with no account, both keep
      // what the layout gave them.
      account_value.setText(account.BankNumber);
      name_value.setText(account.People);
    }
  }

}
