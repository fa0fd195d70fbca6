/*
 * Concrete detail screen for a ZhenCha record. onCreate takes the record from the zhenchaItem
 * extra before the superclass setup, installs this activity's SelectListenerHub as the static
 * instance only during that setup, and then sets the layout; each setContentView overload hands
 * this activity to the hub. bindViews finds the fields, wires listeners on the phone and
 * related-case fields and on the back, edit-icon and delete-icon header buttons, and then calls
 * loadDetail. When a screen started with request code 1 returns RESULT_OK, the returned record
 * replaces the one shown, and a positive result is also set for this screen's own caller.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.ZhenCha;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class ZhenChaDetailActivity_ extends ZhenChaDetailActivity implements ViewFinder, ViewBinder {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Installed as SelectListenerHub.instance only while super.onCreate runs, and notified after
   * every setContentView.
   */
  public final SelectListenerHub injector = new SelectListenerHub();

  @Override
  public final void setContentView(int paramInt) {
    super.setContentView(paramInt);
    injector.notifyListeners(this);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams) {
    super.setContentView(paramView, paramLayoutParams);
    injector.notifyListeners(this);
  }

  @Override
  public void setContentView(View paramView) {
    super.setContentView(paramView);
    injector.notifyListeners(this);
  }

  public ZhenChaDetailActivity_() {
    new HashMap<>();
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request code 1 with RESULT_OK is handled.
    if (paramInt1 != 1) {
      return;
    }
    if (paramInt2 == -1) {
      // Setting RESULT_OK here means the activity that opened this screen receives RESULT_OK when
      // this one finishes, even if the user simply goes back.
      setResult(Activity.RESULT_OK);
      // The edited record returned under zhenchaItem replaces the one shown, and loadDetail
      // redraws every field and fetches the case again.
      zhenCha = (ZhenCha)paramIntent.getSerializableExtra("zhenchaItem");
      loadDetail();
    }
  }

  @Override
  public final void onCreate(Bundle paramBundle) {
    // Save the previous static hub; it is put back right after super.onCreate, so this activity's
    // hub is installed only for that call.
    SelectListenerHub localInjector = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    SelectListenerHub.addListener(this);
    Bundle localBundle = getIntent().getExtras();
    // A missing bundle or key leaves zhenCha null, and loadDetail then shows nothing.
    if (localBundle != null && localBundle.containsKey("zhenchaItem")) {
      zhenCha = (ZhenCha)localBundle.getSerializable("zhenchaItem");
    }
    super.onCreate(paramBundle);
    SelectListenerHub.instance = localInjector;
    // Goes through the overridden setContentView, so the hub is notified once the layout is in
    // place.
    setContentView(R.layout.activity_zhencha_detail);
  }

  @Override
  public final void bindViews(ViewFinder paramViewFinder) {
    paramViewFinder.findView(R.id.rootLayout);
    this.backButton = paramViewFinder.findView(R.id.base_id_back);
    this.titleView = ((TextView)paramViewFinder.findView(R.id.base_id_title));
    this.rightButton = ((ImageView)paramViewFinder.findView(R.id.base_right_btn));
    this.rightTextView = ((TextView)paramViewFinder.findView(R.id.base_right_txt));
    this.relatedCaseInput = ((EditText)paramViewFinder.findView(R.id.xgaj));
    this.addressEdit = ((EditText)paramViewFinder.findView(R.id.badd));
    this.bajgEdit = ((EditText)paramViewFinder.findView(R.id.bajg));
    this.caseNumberEdit = ((EditText)paramViewFinder.findView(R.id.zcah));
    this.departmentEdit = ((EditText)paramViewFinder.findView(R.id.bm));
    this.handlerEdit = ((EditText)paramViewFinder.findView(R.id.cbr));
    this.phoneEdit = ((EditText)paramViewFinder.findView(R.id.lxdh));
    this.inquiryDateEdit = ((EditText)paramViewFinder.findView(R.id.xjsj));
    this.dispatchDateEdit = ((EditText)paramViewFinder.findView(R.id.dbsj));
    this.periodEdit = ((EditText)paramViewFinder.findView(R.id.zcqx));
    this.supplementPeriodEdit = ((EditText)paramViewFinder.findView(R.id.bczcqx));
    this.secondSupplementEdit = ((EditText)paramViewFinder.findView(R.id.ecbczc));
    this.remarkEdit = ((EditText)paramViewFinder.findView(R.id.bzsm));
    this.relatedCaseIdEdit = ((EditText)paramViewFinder.findView(R.id.xgaj_ay));
    this.clientEdit = ((EditText)paramViewFinder.findView(R.id.xgaj_wtr));
    this.suspectEdit = ((EditText)paramViewFinder.findView(R.id.xgaj_xyr));
    // The phone and related-case fields get DetailActionClickListener with indexes 0 and 1. Only
    // these two lookups are null-checked; the header views below are used directly and must be in
    // the layout.
    if (this.phoneEdit != null) {
      this.phoneEdit.setOnClickListener(new DetailActionClickListener(this, 0));
    }
    if (this.relatedCaseInput != null) {
      this.relatedCaseInput.setOnClickListener(new DetailActionClickListener(this, 1));
    }
    this.backButton.setVisibility(View.VISIBLE);
    DetailClickListener2 localDetailClickListener2 = new DetailClickListener2(this, 0);
    this.backButton.setOnClickListener(localDetailClickListener2);
    this.titleView.setText("侦查详情");
    // The right image button shows the edit icon and is handled by DetailClickListener2 index 1;
    // the back button uses index 0.
    this.rightButton.setVisibility(View.VISIBLE);
    this.rightButton.setImageResource(R.mipmap.edit_normal);
    DetailClickListener2 localDetailClickListener21 = new DetailClickListener2(this, 1);
    this.rightButton.setOnClickListener(localDetailClickListener21);
    this.rightTextView.setVisibility(View.VISIBLE);
    // The right text view is emptied so it shows only the delete icon, drawn as a left compound
    // drawable; index 2 handles its taps.
    this.rightTextView.setText("");
    this.rightTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.delete_normal, 0, 0, 0);
    DetailClickListener2 localDetailClickListener22 = new DetailClickListener2(this, 2);
    this.rightTextView.setOnClickListener(localDetailClickListener22);
    // Called last because it writes into the EditText fields assigned above.
    loadDetail();
  }

  @Override
  public final void setIntent(Intent paramIntent) {
    // getIntent returns the new intent after super.setIntent, so a replacing intent's zhenchaItem
    // becomes the record. Without that key, the old record stays.
    super.setIntent(paramIntent);
    Bundle localBundle = getIntent().getExtras();
    if (localBundle == null) {
      return;
    }
    if (localBundle.containsKey("zhenchaItem")) {
      zhenCha = (ZhenCha)localBundle.getSerializable("zhenchaItem");
    }
  }
}
