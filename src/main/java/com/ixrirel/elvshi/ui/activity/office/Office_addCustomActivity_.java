/*
 * Fills the customer form either for a new customer or for an existing one, depending on whether a
 * Custom object arrived in the extras. onCreate reads the extras first and then sets the layout.
 * Setting the layout notifies onViewChangedNotifier_, on which this activity registered itself.
 * bindViews then looks up the views and gives each tappable field a listener with its own mode
 * number. It also sets up validation and starts the column-list request and, when editing, the
 * stored-files request. The file chooser's reply comes back through onActivityResult as request 2.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.baohan.FilterPredicate;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Arrays;
import java.util.List;

import app.casedetail2.ActivityClickListener;
import app.contacts.ui.ErrorPrintConsumer;
import app.order.tabs.SelectListenerHub;
import app.task.ActivityResultDispatcher;
import app.util.AppUtils;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import views.ViewBinder;
import views.ViewFinder;

/**
 * Binds the customer form. Extras: "customItem" to edit a customer, "customName" to start a new
 * one with that name. Request 2 returns the customer's files.
 */
public final class Office_addCustomActivity_ extends Office_addCustomActivity implements ViewFinder, ViewBinder {

    /**
     * Per-activity hub. onCreate makes it the static SelectListenerHub.instance only for a moment,
     * so this activity's registration lands here and not on another screen's hub.
     */
    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the layout already exists when the registered
        // listeners, this activity among them, look for their views. All three overloads follow
        // this order.
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    /**
     * Reads the two optional extras. A missing bundle or key leaves customer and customName as
     * they were.
     */
    public final void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("customItem")) {
                // The cast expects the extra to have been put as a Custom; any other Serializable
                // throws ClassCastException here.
                customer = (Custom) extras.getSerializable("customItem");
            }
            if (extras.containsKey("customName")) {
                customName = extras.getString("customName");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static instance is swapped only around addListener and super.onCreate and is put
        // back before the layout is set. Registrations made by other screens therefore keep going
        // to their own hub.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // Extras are read before setContentView because binding reads customer to choose the title
        // and the new-or-edit branch.
        loadIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_office_add_custom);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps customer and customName in step with the latest intent. Views that were already
        // bound are not refilled here.
        loadIntentExtras();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser gives no RESULT_OK or no data, so the files already shown stay as
        // they were.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            List files = (List) data.getSerializableExtra("files");
            // The chosen list itself is kept as the view's tag, while showFileNames puts only the
            // names into its text. A new list replaces any earlier choice rather than adding to
            // it.
            filesView.setTag(files);
            BaseDynamicFormFragment.showFileNames(files, filesView);
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        khnx = (EditText) finder.findView(R.id.khnx);
        level1View = (EditText) finder.findView(R.id.level1);
        level2View = (EditText) finder.findView(R.id.level2);
        level3View = (EditText) finder.findView(R.id.level3);
        level4View = (EditText) finder.findView(R.id.level4);
        // The layouts are kept in level order: index 0 is the row for level1, and index 3 the row
        // for level4.
        levelLayouts = new View[]{finder.findView(R.id.level1_layout), finder.findView(R.id.level2_layout),
                finder.findView(R.id.level3_layout), finder.findView(R.id.level4_layout)};
        titleEdit = (EditText) finder.findView(R.id.khmc);
        phoneEdit = (EditText) finder.findView(R.id.lxdh);
        provinceView = (EditText) finder.findView(R.id.sheng);
        cityView = (EditText) finder.findView(R.id.shi);
        idCardEdit = (EditText) finder.findView(R.id.sfzh);
        unumsEdit = (EditText) finder.findView(R.id.tyxydm);
        ywRenEdit = (EditText) finder.findView(R.id.ywr);
        ywRenZhiWuEdit = (EditText) finder.findView(R.id.ywrzw);
        fzRenEdit = (EditText) finder.findView(R.id.fzr);
        yingXiangLiEdit = (EditText) finder.findView(R.id.yxl);
        phone2Edit = (EditText) finder.findView(R.id.lxdh2);
        emailEdit = (EditText) finder.findView(R.id.yx);
        addressEdit = (EditText) finder.findView(R.id.dz);
        makeEdit = (EditText) finder.findView(R.id.bz);
        filesView = (TextView) finder.findView(R.id.xgwj);
        moreLayout = finder.findView(R.id.moreLayout);
        View moreButton = finder.findView(R.id.moreBtn);
        View submit = finder.findView(android.R.id.button1);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 16));
        titleView.setText(customer == null ? "新增客户" : "编辑客户");
        // One listener class serves every tappable field. Its second argument, from 0 to 9, tells
        // it which field or action was tapped.
        moreButton.setOnClickListener(new OfficeFieldClickListener(this, 0));
        khnx.setOnClickListener(new OfficeFieldClickListener(this, 1));
        level1View.setOnClickListener(new OfficeFieldClickListener(this, 2));
        level2View.setOnClickListener(new OfficeFieldClickListener(this, 3));
        level3View.setOnClickListener(new OfficeFieldClickListener(this, 4));
        level4View.setOnClickListener(new OfficeFieldClickListener(this, 5));
        provinceView.setOnClickListener(new OfficeFieldClickListener(this, 6));
        cityView.setOnClickListener(new OfficeFieldClickListener(this, 7));
        filesView.setOnClickListener(new OfficeFieldClickListener(this, 8));
        submit.setOnClickListener(new OfficeFieldClickListener(this, 9));
        khnx.addTextChangedListener(new ToggleWatcher(this, khnx, 4));

        validator = new Validator(this);
        // In IMMEDIATE mode Saripaar stops at the first failing rule, so each validation attempt
        // reports a single error.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(this);
        validator.put(idCardEdit, new RequiredFieldRule(this, 0));
        validator.put(unumsEdit, new RequiredFieldRule(this, 1));

        // Provinces must be loaded before the edit branch below searches them for the customer's
        // province.
        provinces = Office41Forms.loadProvinces(this);
        locationListener = new OfficeMultiListener(this, 3);
        // Sent for new and edited customers alike; the reply goes to AddCustomListener mode 0.
        new HttpJsonFuture.Builder(this).setData(new AppRequest.Build("Customer/GetCustomerColsList").create())
                .setListener(new AddCustomListener(this, 0)).execute();

        if (customer == null) {
            // A new customer has no server ID yet, so mid takes a generated request id. An edited
            // customer uses its own ID in the other branch.
            mid = AppUtils.buildRequestId();
            titleEdit.setText(customName);
            // Location permission is requested only when adding. The grant result goes to
            // ActivityResultDispatcher mode 16, and errors go to ErrorPrintConsumer.
            new PermissionBuilder(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new PermissionResultHandler(new ActivityResultDispatcher(this, 16), new ErrorPrintConsumer(0)));
        } else {
            mid = String.valueOf(customer.ID);
            khnx.setText(customer.CustColsName);
            titleEdit.setText(customer.Title);
            phoneEdit.setText(customer.Phone);
            // findFirst takes the first province the predicate accepts. With no match, province is
            // null and the stored province text is still shown.
            DiQu province = (DiQu) Arrays.stream(provinces).filter(new FilterPredicate(this, 1)).findFirst().orElse(null);
            provinceView.setText(customer.Province);
            cityView.setText(customer.City);
            // Tag and cities are set only on a match. A province unknown to the loaded list leaves
            // provinceView untagged and cities unchanged.
            if (province != null) {
                provinceView.setTag(province);
                cities = province.children;
            }
            idCardEdit.setText(customer.IdCard);
            unumsEdit.setText(customer.UNums);
            ywRenEdit.setText(customer.YwRen);
            ywRenZhiWuEdit.setText(customer.YwRenZhiWu);
            fzRenEdit.setText(customer.FzRen);
            yingXiangLiEdit.setText(customer.YingXiangLi);
            phone2Edit.setText(customer.Phone2);
            emailEdit.setText(customer.Email);
            addressEdit.setText(customer.Address);
            makeEdit.setText(customer.Make);
            // Mid set to this customer's ID together with Cols "1" asks for the files stored for
            // the customer; the reply goes to AddCustomListener mode 1.
            new HttpJsonFuture.Builder(this).setData(new AppRequest.Build("Case/FileStoreList")
                    .addParam("Mid", mid).addParam("Cols", "1").create())
                    .setListener(new AddCustomListener(this, 1)).execute();
        }
    }
}
