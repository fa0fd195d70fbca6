/*
 * Concrete publish form. onCreate takes an optional serialized task from the taskItem extra into
 * editTask. bindViews wires every field, hooks up click handlers and sets up the validator, then
 * either starts a new task or loads the one being edited. As in the list screens,
 * SelectListenerHub.instance points at this activity's injector only around registration and the
 * parent onCreate, and each setContentView overload notifies the injector once the layout is set.
 * onActivityResult takes a picked file for the attachment field and a picked case that fills the
 * case-related fields.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;
import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;

import files.FileUtils;
import app.contacts.ui.ErrorPrintConsumer;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import app.util.AppUtils;
import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

public final class CooperationPublishActivity_ extends CooperationPublishActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    public CooperationPublishActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousValue = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;

        SelectListenerHub.addListener(this);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("taskItem")) {
                // editTask is set before the layout is set at the end of onCreate, so it is
                // already known when the fields are wired.
                this.editTask = ((CooperationTask) extras_.getSerializable("taskItem"));
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousValue;
        setContentView(R.layout.activity_cooperation_publish);
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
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

    @Override
    public final void bindViews(ViewFinder finder) {
        finder.findView(R.id.rootLayout);
        this.backView = ((View) finder.findView(R.id.base_id_back));
        this.titleView = ((TextView) finder.findView(R.id.base_id_title));
        ImageView rightButton = ((ImageView) finder.findView(R.id.base_right_btn));
        TextView rightText = ((TextView) finder.findView(R.id.base_right_txt));
        this.title = ((TitleEditText) finder.findView(R.id.title));
        this.addressView = ((View) finder.findView(R.id.address));
        this.provinceView = ((TextView) finder.findView(R.id.sheng));
        this.cityView = ((TextView) finder.findView(R.id.shi));
        this.districtView = ((TextView) finder.findView(R.id.qu));
        this.endTime = ((EditText) finder.findView(R.id.endTime));
        this.joinBeginTimeEdit = ((EditText) finder.findView(R.id.joinBeginTime));
        this.colsTitle = ((TitleEditText) finder.findView(R.id.colsTitle));
        this.caseEdit = ((TitleEditText) finder.findView(R.id.xgaj));
        this.deptEdit = ((TitleEditText) finder.findView(R.id.ssdw));
        this.areaEdit = ((TitleEditText) finder.findView(R.id.ssjd));
        this.causeEdit = ((TitleEditText) finder.findView(R.id.ay));
        this.feeEdit = ((TitleEditText) finder.findView(R.id.dlf));
        this.courtEdit = ((TitleEditText) finder.findView(R.id.bde));
        this.priceType = ((TitleEditText) finder.findView(R.id.priceType));
        this.price = ((TitleEditText) finder.findView(R.id.price));
        this.bili = ((TitleEditText) finder.findView(R.id.bili));
        this.fixPrice = ((TitleEditText) finder.findView(R.id.fixPrice));
        this.contentEdit = ((EditText) finder.findView(R.id.dcnr));
        this.makeEdit = ((EditText) finder.findView(R.id.make));
        this.fileEdit = ((EditText) finder.findView(R.id.xgfj));
        View shiJian = (View) finder.findView(android.R.id.button1);
        // android.R.id.button1 gets index 0, and the form fields get indices 1 to 9, all on the
        // same CooperationPublishClickListener class. A view missing from the layout gets no
        // listener.
        if (addressView != null) {
            addressView.setOnClickListener(new CooperationPublishClickListener(this, 1));
        }
        if (endTime != null) {
            endTime.setOnClickListener(new CooperationPublishClickListener(this, 2));
        }
        if (joinBeginTimeEdit != null) {
            joinBeginTimeEdit.setOnClickListener(new CooperationPublishClickListener(this, 3));
        }
        if (colsTitle != null) {
            colsTitle.setOnClickListener(new CooperationPublishClickListener(this, 4));
        }
        if (caseEdit != null) {
            caseEdit.setOnClickListener(new CooperationPublishClickListener(this, 5));
        }
        if (deptEdit != null) {
            deptEdit.setOnClickListener(new CooperationPublishClickListener(this, 6));
        }
        if (areaEdit != null) {
            areaEdit.setOnClickListener(new CooperationPublishClickListener(this, 7));
        }
        if (priceType != null) {
            priceType.setOnClickListener(new CooperationPublishClickListener(this, 8));
        }
        if (fileEdit != null) {
            fileEdit.setOnClickListener(new CooperationPublishClickListener(this, 9));
        }
        if (shiJian != null) {
            shiJian.setOnClickListener(new CooperationPublishClickListener(this, 0));
        }
        // backView and titleView are not null-checked, so the layout must provide both header ids.
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ActivityFinishClickListener(this, 16));
        titleView.setText("发布案源");
        // A single validator in IMMEDIATE mode serves the whole form. bili and fixPrice get
        // CooperationPriceRequiredRule with index 0 and 1, next to their @Order annotations, and
        // results go to CooperationPublishValidationListener.
        validator = new Validator(this);
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.put(bili, new CooperationPriceRequiredRule(this, 0));
        validator.put(fixPrice, new CooperationPriceRequiredRule(this, 1));
        validator.setValidationListener(new CooperationPublishValidationListener(this));
        // New task: the form starts on work type 1 and pay mode 0. The content panel and fixPrice
        // are hidden, as the code for those two choices also leaves them, and loadCascade("1")
        // fetches the matching area and department lists.
        if (editTask == null) {
            colsTitle.setValueStr(typeOptions[0].text);
            colsTitle.setTag(typeOptions[0]);
            priceType.setValueStr(priceTypeOptions[0].text);
            priceType.setTag(priceTypeOptions[0]);
            ((View) contentEdit.getParent()).setVisibility(View.GONE);
            fixPrice.setVisibility(View.GONE);
            // Fine location permission is requested only for a new task. The grant result and any
            // error go to the two handlers passed in.
            new PermissionBuilder(this)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new PermissionResultHandler(new CooperationPublishPermissionListener(this, 1), new ErrorPrintConsumer(3)));
            loadCascade("1");
        } else {
            // Edit mode: the full task is requested from Join/ProEditDetail through a helper that
            // pairs editTask.ID with ID. CooperationPublishFutureListener receives the response.
            AppRequest.Build build = new AppRequest.Build("Join/ProEditDetail");
            AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), editTask.ID, "", build, "ID");
            new HttpJsonFuture.Builder(this)
                    .setData(request)
                    .setListener(new CooperationPublishFutureListener(this, 0))
                    .execute();
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("taskItem")) {
                this.editTask = ((CooperationTask) extras_.getSerializable("taskItem"));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // With RESULT_OK, the returned intent and its data Uri are expected to be
                    // non-null. The upload descriptor is made before the size check, but it is
                    // kept on fileEdit only when the size is accepted.
                    Uri uri = data.getData();
                    final FormUploadFile file = FileUtils.toUploadFile(this, uri, "FilePath");
                    long size = FileUtils.getFileSize(this, uri);
                    // A negative size is treated as an invalid file. The limit is 4 * 1024 * 1024
                    // = 4,194,304 bytes inclusive: a 4,194,304-byte file is accepted, while a
                    // 5,000,000-byte file shows the size toast.
                    if (size < 0) {
                        AppUtils.showToast(this, "文件无效");
                    } else if (size <= 4 * 1024 * 1024) {
                        fileEdit.setText(file.getName());
                        fileEdit.setTag(file);
                    } else {
                        AppUtils.showToast(this, "文件大小不能超过4M");
                    }
                }
                break;
            // Request code 3 is the case pick. The returned caseItem fills the case field with its
            // CaseID and keeps the Case object as that field's tag, then copies its cause, court
            // and fee into the related fields.
            case 3:
                if (resultCode == RESULT_OK) {
                    Case caseItem = (Case) data.getSerializableExtra("caseItem");
                    caseEdit.setValueStr(caseItem.CaseID);
                    caseEdit.setTag(caseItem);
                    causeEdit.setValueStr(caseItem.AyMake);
                    courtEdit.setValueStr(caseItem.Ssbd);
                    // %.0f prints the price with no decimals, rounding half up, so a price of
                    // 1234.5 becomes "1235".
                    feeEdit.setValueStr(String.format("%.0f", caseItem.Price));
                }
        }
    }

}
