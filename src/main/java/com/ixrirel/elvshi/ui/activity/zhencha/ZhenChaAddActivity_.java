/*
 * Sets up a form for creating or editing a ZhenCha record. onCreate reads the intent extras into
 * zhenCha and caseId, runs the superclass onCreate with this activity's SelectListenerHub
 * temporarily installed as the static instance, and then sets the layout; each setContentView
 * overload hands this activity to that hub. bindViews looks up the form fields, attaches click
 * listeners keyed by an index, loads the region tree from a raw resource and configures
 * validation. It then either prepares a blank form or copies the existing record into the fields
 * and resolves its city and district lists. onActivityResult copies a case chosen on another
 * screen into the related-case fields.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.ZhenCha;
import com.mobsandgeeks.saripaar.Validator;
import app.task.ActivityResultDispatcher;
import app.contacts.ui.ErrorPrintConsumer;
import files.FileUtils;
import app.order.tabs.SelectListenerHub;
import observers.PermissionResultHandler;
import app.util.misc.DateUtil;
import permissions.PermissionBuilder;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class ZhenChaAddActivity_ extends ZhenChaAddActivity implements ViewFinder, ViewBinder {
  public static final int DEFAULT_VALUE = 0;
  /**
   * This activity's own hub. onCreate installs it as SelectListenerHub.instance only while
   * super.onCreate runs, and every setContentView overload passes this activity to its
   * notifyListeners.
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

  public ZhenChaAddActivity_() {
    new HashMap<>();
  }

  /**
   * Copies the optional extras zhenchaItem (a serialized ZhenCha) and CaseId into fields. A
   * missing bundle or key leaves the current value untouched, so a null zhenCha afterwards means
   * the form starts blank.
   */
  public final void readIntentExtras() {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle == null) {
      return;
    }
    if (localBundle.containsKey("zhenchaItem")) {
      zhenCha = (ZhenCha)localBundle.getSerializable("zhenchaItem");
    }
    if (localBundle.containsKey("CaseId")) {
      caseId = localBundle.getString("CaseId");
    }
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request code 1 with RESULT_OK is handled.
    if (paramInt1 != 1) {
      return;
    }
    if (paramInt2 == -1) {
      // The returned Case fills four fields. Its AyMake becomes the visible text of xgaj and the
      // whole Case object is kept as xgaj's tag. CaseID, Title and LxRen go to deadline,
      // sourceUnit and reportDate.
      Case Item = (Case)paramIntent.getSerializableExtra("caseItem");
      xgaj.setText(Item.AyMake);
      xgaj.setTag(Item);
      // Clearing the error removes any validation message left on xgaj by an earlier failed check,
      // now that it holds a value.
      this.xgaj.setError(null);
      deadline.setText(Item.CaseID);
      sourceUnit.setText(Item.Title);
      reportDate.setText(Item.LxRen);
    }
  }

  @Override
  public final void onCreate(Bundle paramBundle) {
    // Save the current static hub so it can be put back after super.onCreate; this keeps this
    // activity's hub installed only during addListener and the superclass setup.
    SelectListenerHub localInjector = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    SelectListenerHub.addListener(this);
    // Extras are read before super.onCreate, so zhenCha and caseId are already set during the
    // superclass setup and later in bindViews.
    readIntentExtras();
    super.onCreate(paramBundle);
    SelectListenerHub.instance = localInjector;
    // Goes through the overridden setContentView, so the hub is notified only after the layout
    // exists and after the static hub has been restored.
    setContentView(R.layout.activity_zhencha_add);
  }

  @Override
  public final void bindViews(ViewFinder paramViewFinder) {
    paramViewFinder.findView(R.id.rootLayout);
    this.backButton = paramViewFinder.findView(R.id.base_id_back);
    this.titleView = ((TextView)paramViewFinder.findView(R.id.base_id_title));
    ImageView localImageView = (ImageView)paramViewFinder.findView(R.id.base_right_btn);
    TextView localTextView = (TextView)paramViewFinder.findView(R.id.base_right_txt);
    this.xgaj = ((EditText)paramViewFinder.findView(R.id.xgaj));
    this.province = ((EditText)paramViewFinder.findView(R.id.sheng));
    this.capital = ((EditText)paramViewFinder.findView(R.id.shi));
    this.city = ((EditText)paramViewFinder.findView(R.id.qu));
    this.caseTitle = ((EditText)paramViewFinder.findView(R.id.bajg));
    this.department = ((EditText)paramViewFinder.findView(R.id.zcah));
    this.scBegDate = ((EditText)paramViewFinder.findView(R.id.bm));
    this.cbr = ((EditText)paramViewFinder.findView(R.id.cbr));
    this.lxdh = ((EditText)paramViewFinder.findView(R.id.lxdh));
    this.scEndDate = ((EditText)paramViewFinder.findView(R.id.xjsj));
    this.remark = ((EditText)paramViewFinder.findView(R.id.dbsj));
    this.caseNumber = ((EditText)paramViewFinder.findView(R.id.zcqxks));
    this.principal = ((EditText)paramViewFinder.findView(R.id.zcqxjz));
    this.respondent = ((EditText)paramViewFinder.findView(R.id.bczcqxks));
    this.caseDate = ((EditText)paramViewFinder.findView(R.id.bczcqxjz));
    this.evidence = ((EditText)paramViewFinder.findView(R.id.ecbczcks));
    this.location = ((EditText)paramViewFinder.findView(R.id.ecbczcjz));
    this.approver = ((EditText)paramViewFinder.findView(R.id.bzsm));
    this.deadline = ((EditText)paramViewFinder.findView(R.id.xgaj_ah));
    this.sourceUnit = ((EditText)paramViewFinder.findView(R.id.xgaj_wtr));
    this.reportDate = ((EditText)paramViewFinder.findView(R.id.xgaj_xyr));
    View localView = paramViewFinder.findView(android.R.id.button1);
    // Each listener carries an index that tells ZhenChaFieldClickListener which field was tapped:
    // 5 to 13 for these fields, 0 to 3 for the next four, and 4 for the platform button1. The null
    // checks let a layout that lacks one of these views still bind.
    if (this.province != null) {
      this.province.setOnClickListener(new ZhenChaFieldClickListener(this, 5));
    }
    if (this.capital != null) {
      this.capital.setOnClickListener(new ZhenChaFieldClickListener(this, 6));
    }
    if (this.city != null) {
      this.city.setOnClickListener(new ZhenChaFieldClickListener(this, 7));
    }
    if (this.caseTitle != null) {
      this.caseTitle.setOnClickListener(new ZhenChaFieldClickListener(this, 8));
    }
    if (this.scEndDate != null) {
      this.scEndDate.setOnClickListener(new ZhenChaFieldClickListener(this, 9));
    }
    if (this.remark != null) {
      this.remark.setOnClickListener(new ZhenChaFieldClickListener(this, 10));
    }
    if (this.caseNumber != null) {
      this.caseNumber.setOnClickListener(new ZhenChaFieldClickListener(this, 11));
    }
    if (this.principal != null) {
      this.principal.setOnClickListener(new ZhenChaFieldClickListener(this, 12));
    }
    if (this.respondent != null) {
      this.respondent.setOnClickListener(new ZhenChaFieldClickListener(this, 13));
    }
    if (this.caseDate != null) {
      this.caseDate.setOnClickListener(new ZhenChaFieldClickListener(this, 0));
    }
    if (this.evidence != null) {
      this.evidence.setOnClickListener(new ZhenChaFieldClickListener(this, 1));
    }
    if (this.location != null) {
      this.location.setOnClickListener(new ZhenChaFieldClickListener(this, 2));
    }
    if (this.xgaj != null) {
      this.xgaj.setOnClickListener(new ZhenChaFieldClickListener(this, 3));
    }
    if (localView != null) {
      localView.setOnClickListener(new ZhenChaFieldClickListener(this, 4));
    }
    // The back and title views must be present in the layout, because they are used without a null
    // check.
    this.backButton.setVisibility(View.VISIBLE);
    ZhenChaClickListener localZhenChaClickListener = new ZhenChaClickListener(this, 2);
    this.backButton.setOnClickListener(localZhenChaClickListener);
    this.titleView.setText("编辑侦查");
    // The region tree is read from R.raw.diqu as text and parsed into a DiQu array. Each DiQu has
    // a text and children, which the edit branch below walks to find cities and districts.
    this.provinces = ((DiQu[])DateUtil.parseArray(DiQu.class, FileUtils.readRawText(getResources(), R.raw.diqu)));
    this.validator = new Validator(this);
    // In Saripaar, IMMEDIATE mode stops at the first failed rule instead of collecting every
    // failure.
    this.validator.setValidationMode(Validator.Mode.IMMEDIATE);
    this.validator.setValidationListener(new ZhenChaValidationListener(this));
    // A null zhenCha means no record came with the intent, so the form starts blank. The unit
    // field gets the first entry of unitNames, fine location permission is requested, and the
    // related case is loaded only when a non-empty CaseId extra was given.
    if (zhenCha == null) {
      caseTitle.setText(unitNames[0]);
      new PermissionBuilder(this).request("android.permission.ACCESS_FINE_LOCATION").subscribe(new PermissionResultHandler(new ActivityResultDispatcher(this, 27), new ErrorPrintConsumer(29)));
      if (!TextUtils.isEmpty(caseId)) {
        loadCaseDetail(caseId);
      }
      return;
    }
    // Edit path: every field is filled from the existing record before the region lists are
    // resolved.
    this.xgaj.setText("-------");
    this.province.setText(zhenCha.Province);
    this.capital.setText(zhenCha.Capital);
    this.city.setText(zhenCha.City);
    this.department.setText(zhenCha.ZhenChaNums);
    this.scBegDate.setText(zhenCha.BuMen);
    this.cbr.setText(zhenCha.LxRen);
    this.lxdh.setText(zhenCha.Phone);
    this.caseTitle.setText(zhenCha.Title);
    this.scEndDate.setText(zhenCha.XjDate);
    this.remark.setText(zhenCha.DbDate);
    this.caseNumber.setText(zhenCha.ZcBegDate);
    this.principal.setText(zhenCha.ZcEndDate);
    this.respondent.setText(zhenCha.ZcBegDate1);
    this.caseDate.setText(zhenCha.ZcEndDate1);
    this.evidence.setText(zhenCha.ZcBegDate2);
    this.location.setText(zhenCha.ZcEndDate2);
    this.approver.setText(zhenCha.Des);
    // Find the province whose text equals the record's Province and take its children as the city
    // list. For example, a Province equal to provinces[2].text sets cities to
    // provinces[2].children. With no match, cities keeps whatever it held before.
    if (!TextUtils.isEmpty(zhenCha.Province))
    {
      DiQu[] localObject = this.provinces;
      int i = localObject.length;
      for (int j = 0; ; j++)
      {
        if (j >= i) {
          break;
        }
        DiQu localDiQu1 = localObject[j];
        if (localDiQu1.text.equals(zhenCha.Province))
        {
          cities = localDiQu1.children;
          break;
        }
      }
    }
    // Districts can only be resolved from the cities list found above. If cities is still null, or
    // no entry's text equals Capital, districts is left as it was.
    if (!TextUtils.isEmpty(zhenCha.Capital))
    {
      DiQu[] localObject = cities;
      if (localObject != null)
      {
        int i = localObject.length;
        for (int k = 0; ; k++)
        {
          if (k >= i) {
            break;
          }
          DiQu localDiQu2 = localObject[k];
          if (localDiQu2.text.equals(zhenCha.Capital))
          {
            districts = localDiQu2.children;
            break;
          }
        }
      }
    }
    // The related case is loaded from the record's own CaseId, not from the CaseId extra.
    loadCaseDetail(zhenCha.CaseId);
  }

  @Override
  public final void setIntent(Intent paramIntent) {
    super.setIntent(paramIntent);
    // getIntent returns the new intent after super.setIntent, so re-reading the extras keeps
    // zhenCha and caseId in step with the intent that replaced the old one.
    readIntentExtras();
  }
}
