/*
 * Sets up the address form screen. onCreate loads any Address passed as the "item" extra and then
 * sets the layout. bindViews looks up the widgets, wires the area field and submit button to click
 * listeners, colours required labels and, when an address was passed, fills the form from it. The
 * shared SelectListenerHub.instance points at this activity's own hub only while super.onCreate
 * runs, and each setContentView overload notifies that hub after the view is set.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.mobsandgeeks.saripaar.Validator;

import address.AddressPickerHelper;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class AddressAddActivity_ extends AddressAddActivity implements ViewFinder, ViewBinder {
  public static final int DEFAULT_FLAG = 0;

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

  public AddressAddActivity_() {
    new HashMap<>();
  }

  @Override
  public final void setIntent(Intent newIntent) {

    super.setIntent(newIntent);
    // Address is replaced only when the new intent carries "item"; otherwise the earlier value
    // stays, and the form views are not refilled here.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("item")) {
        address = (Address) extras_.getSerializable("item");
      }
    }
  }

  public final SelectListenerHub injector = new SelectListenerHub();

  @Override
  public final void onCreate(Bundle bundle) {
    // The previous hub is kept so it can be put back once super.onCreate returns; in between, any
    // static SelectListenerHub call reaches this activity's hub.
    SelectListenerHub oldHelper = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    SelectListenerHub.addListener(this);
    {
      // The address must be known before setContentView, since bindViews decides from it whether
      // to prefill the form.
      Bundle extras_ = getIntent().getExtras();
      if (extras_ != null) {
        if (extras_.containsKey("item")) {
          address = (Address) extras_.getSerializable("item");
        }
      }
    }
    super.onCreate(bundle);
    SelectListenerHub.instance = oldHelper;
    // Runs after the shared hub is restored; the override notifies this activity's own injector,
    // not the shared instance.
    setContentView(R.layout.activity_address_add);
  }

  @Override
  public final void bindViews(ViewFinder viewFinder) {

    backView = (View) viewFinder.findView(R.id.base_id_back);
    titleView = (TextView) viewFinder.findView(R.id.base_id_title);
    ImageView rightImageView = (ImageView) viewFinder.findView(R.id.base_right_btn);
    TextView rightTextView = (TextView) viewFinder.findView(R.id.base_right_txt);
    containerLayout = (ViewGroup) viewFinder.findView(R.id.container_layout);
    area_value = (EditText) viewFinder.findView(R.id.area_value);
    lxr_value = (EditText) viewFinder.findView(R.id.lxr_value);
    phone_value = (EditText) viewFinder.findView(R.id.phone_value);
    address_value = (EditText) viewFinder.findView(R.id.address_value);
    zip_value = (EditText) viewFinder.findView(R.id.zip_value);
    defaultGroup = (RadioGroup) viewFinder.findView(R.id.default_value);
    defaultYes = (RadioButton) viewFinder.findView(R.id.default_yes);
    defaultNo = (RadioButton) viewFinder.findView(R.id.default_no);
    View view_submit = (View) viewFinder.findView(R.id.submitBtn);
    // The area field gets code 0 and the submit button code 1 of the same listener class; a view
    // that is not found just gets no listener.
    View view_area_value = area_value;
    if (view_area_value != null) {
      view_area_value.setOnClickListener(new AddressAddClickListener(this, 0));
    }
    if (view_submit != null) {
      view_submit.setOnClickListener(new AddressAddClickListener(this, 1));
    }

    backView.setVisibility(View.VISIBLE);
    backView.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 13));

    titleView.setText("编辑收件地址");

    // Colour the leading "*" of required field labels red
    ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
    // Only direct children of the container are checked, so a label nested in another group keeps
    // its colour. The span covers index 0 to 1, so "*Phone" gets a red "*" and the rest keeps its
    // colour.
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
    // IMMEDIATE stops at the first failing rule in @Order order: with area and phone both empty,
    // only the area message is reported.
    validator.setValidationMode(Validator.Mode.IMMEDIATE);

    validator.setValidationListener(new AddressValidationListener(this));
    if (address != null) {
      // Three entries for province, city and district, with the district id always 0 here; the
      // array goes to fillNames before its text fields are read for the area label.
      DiQu[] values = {new DiQu(), new DiQu(), new DiQu()};
      values[0].id = address.Province;
      values[1].id = address.City;
      values[2].id = 0;
      AddressPickerHelper.getInstance(this).fillNames(values);

      // Tag and text are set the same way as in showArea, so a prefilled area has the same form as
      // a picked one.
      area_value.setTag(values);
      area_value.setText(values[0].text + values[1].text);
      lxr_value.setText(address.Lxr);
      phone_value.setText(address.Phone);
      address_value.setText(address.Adress);
      zip_value.setText(address.Code);

      // Only Default equal to 1 checks the yes button; any other value, 0 included, checks no.
      RadioButton button = address.Default == 1 ? defaultYes : defaultNo;
      button.setChecked(true);
    }
  }

}
