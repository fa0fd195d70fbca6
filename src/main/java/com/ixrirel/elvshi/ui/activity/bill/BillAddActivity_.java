/*
 * Invoice form activity used both to apply for an invoice on a case and to issue one for an
 * existing bill, chosen by whether a bill came in the intent. onCreate reads the caseItem and
 * billItem extras, runs super.onCreate with this activity's own SelectListenerHub installed,
 * restores the previous hub and sets the layout. setContentView notifies the hub, and bindViews
 * wires the fields, listeners, validator and the invoice-type request, then fills the form.
 * onActivityResult handles request 1 by turning a picked file's URI into the upload attached to
 * the attachment field.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.Bill;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.mobsandgeeks.saripaar.Validator;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

import files.FileUtils;

import java.util.HashMap;

public final class BillAddActivity_
    extends BillFormActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    public BillAddActivity_() {
        new HashMap<Class<?> , Object>();
    }

    /**
     * Keys missing from the extras leave caseInfo or bill unchanged, so on the first call they
     * stay null; a null bill is what puts the form into apply mode.
     */
    public final void readIntentExtras() {
        Bundle args = getIntent().getExtras();
        if (args!= null) {
            if (args.containsKey("caseItem")) {
                caseInfo = ((Case)(args.getSerializable("caseItem")));
            }
            if (args.containsKey("billItem")) {
                bill = ((Bill)(args.getSerializable("billItem")));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1):
                // Only RESULT_OK is handled. The upload object is kept as the field's tag and its
                // name is shown as text, while a null from FileUtils leaves the field unchanged
                // and logs an error.
                if (resultCode == Activity.RESULT_OK) {
                	Uri uri = data.getData();
                	FormUploadFile uploadFile = FileUtils.toUploadFile(this, uri, "file");
                	if (uploadFile != null) {
                        attachmentInput.setTag(uploadFile);
                        attachmentInput.setText(uploadFile.getName());
                	} else {
                		LogUtil.e("文件读取失败");
                	}
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        // Extras must be read before the layout is set, since bindViews reads bill and caseInfo to
        // pick the mode and fill the form.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_bill_add);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        finder.findView(R.id.rootLayout);
        // contentView holds the base_id_back view and menuButton the title TextView, whose text is
        // set from the mode below.
        contentView = finder.findView(R.id.base_id_back);
        menuButton = (TextView) finder.findView(R.id.base_id_title);
        ImageView rightButtonImage = (ImageView) finder.findView(R.id.base_right_btn);
        TextView rightButtonText = (TextView) finder.findView(R.id.base_right_txt);
        anh = (TextView) finder.findView(R.id.anh);
        fptt = (EditText) finder.findView(R.id.fptt);
        kpje = (EditText) finder.findView(R.id.kpje);
        kpxm = (EditText) finder.findView(R.id.kpxm);
        fplx = (EditText) finder.findView(R.id.fplx);
        kplx = (EditText) finder.findView(R.id.kplx);
        nsrsbh = (EditText) finder.findView(R.id.nsrsbh);
        fph = (EditText) finder.findView(R.id.fph);
        kprq = (EditText) finder.findView(R.id.kprq);
        attachmentInput = (EditText) finder.findView(R.id.djzs);
        bankName = (EditText) finder.findView(R.id.khyh);
        bankNums = (EditText) finder.findView(R.id.khzh);
        regionAddress = (EditText) finder.findView(R.id.zcdz);
        regionPhone = (EditText) finder.findView(R.id.zcdh);
        contactName = (EditText) finder.findView(R.id.sjr);
        contactPhone = (EditText) finder.findView(R.id.lxdh);
        address = (EditText) finder.findView(R.id.sjdz);
        logisticsCompany = (EditText) finder.findView(R.id.wlgs);
        logisticsNumber = (EditText) finder.findView(R.id.wldh);
        make = (EditText) finder.findView(R.id.bz);
        billMaker = (EditText) finder.findView(R.id.kpbz);
        hintView = (TextView) finder.findView(R.id.moreBtn);
        expandPanel = finder.findView(R.id.moreLayout);
        View submitBtn = finder.findView(android.R.id.button1);
        // Starts as 0, which is View.VISIBLE, and only the edit branch may switch it to GONE.
        int visibility = 0;
        if (hintView != null) {
            // Each BillAddClickListener gets this activity and a distinct index, from 0 for the
            // more button through 6 for the submit button.
            hintView.setOnClickListener(new BillAddClickListener(BillAddActivity_.this, 0));
        }
        if (kpxm != null) {
            kpxm.setOnClickListener(new BillAddClickListener(BillAddActivity_.this, 1));
        }
        if (fplx != null) {
            fplx.setOnClickListener(new BillAddClickListener(BillAddActivity_.this, 2));
        }
        if (kplx != null) {
            kplx.setOnClickListener(new BillAddClickListener(BillAddActivity_.this, 3));
        }
        if (kprq != null) {
            kprq.setOnClickListener(new BillAddClickListener(BillAddActivity_.this, 4));
        }
        if (attachmentInput != null) {
            attachmentInput.setOnClickListener(new BillAddClickListener(BillAddActivity_.this, 5));
        }
        if (submitBtn != null) {
            submitBtn.setOnClickListener(new BillAddClickListener(BillAddActivity_.this, 6));
        }
        contentView.setVisibility(View.VISIBLE);
        contentView.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 25));
        // 没有传入发票时为申请，否则为开具
        isApply = bill == null;
        if (isApply) {
            menuButton.setText("申请发票");
        } else {
            menuButton.setText("开具发票");
        }
        // Requests Finance/GetKpType through HttpFormFuture, and BillSubmitListener with code 0
        // receives the response.
        AppRequest request = BillHelper.createRequest("Finance/GetKpType");
        new HttpFormFuture.Builder(this).setData(request).setListener(new BillSubmitListener(this, 0)).execute();
        validator = new Validator(this);
        // nsrsbh gets TaxIdRule as a quick rule, and outcomes are reported to
        // BillValidationListener.
        validator.put(nsrsbh, new TaxIdRule(this));
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(new BillValidationListener(this));
        if (isApply) {
            // fph and kprq are hidden in apply mode just below, so their rules are dropped to keep
            // validation off fields the user can't fill.
            validator.removeRules(fph);
            validator.removeRules(kprq);
        }
        int applyVisibility;
        if (isApply) {
            applyVisibility = View.GONE;
        } else {
            applyVisibility = View.VISIBLE;
        }
        // In apply mode the invoice number, date and logistics rows are GONE; when issuing, they
        // are VISIBLE.
        BillFormActivity.setRowVisibility(fph, applyVisibility);
        BillFormActivity.setRowVisibility(kprq, applyVisibility);
        BillFormActivity.setRowVisibility(logisticsCompany, applyVisibility);
        BillFormActivity.setRowVisibility(logisticsNumber, applyVisibility);
        // 同时隐藏开票备注及其前面的标签
        View billMakerView = billMaker;
        // billMaker must sit in a LinearLayout directly after its label, because the label is
        // found as the previous child; for example, if billMaker is child 5, child 4 is hidden
        // with it.
        LinearLayout parent = (LinearLayout) billMakerView.getParent();
        View label = parent.getChildAt(parent.indexOfChild(billMakerView) - 1);
        billMakerView.setVisibility(applyVisibility);
        label.setVisibility(applyVisibility);
        if (bill == null) {
            // Apply mode needs caseInfo, which BillCaseActivity passes as caseItem. The taxpayer
            // type and invoice type fields default to the first entry of each array, as both text
            // and tag.
            anh.setText(caseInfo.CaseID);
            kplx.setText(taxpayerTypes[0].toString());
            kplx.setTag(taxpayerTypes[0]);
            fplx.setText(invoiceTypes[0].toString());
            fplx.setTag(invoiceTypes[0]);
        } else {
            anh.setText(bill.CaseIdTxt);
            fptt.setText(bill.BTitle);
            kpje.setText("" + bill.Price);
            kpxm.setText(bill.BillTypeName);
            fplx.setText(bill.BillColsName);
            kplx.setText(bill.BComTypeName);
            nsrsbh.setText(bill.SwNums);
            fph.setText(bill.BillNums);
            kprq.setText(bill.BillTime);
            bankName.setText(bill.BankName);
            bankNums.setText(bill.BankNums);
            regionAddress.setText(bill.RegionAddress);
            regionPhone.setText(bill.RegionPhone);
            contactName.setText(bill.LxRen);
            contactPhone.setText(bill.LxPhone);
            address.setText(bill.Address);
            logisticsCompany.setText(bill.WlCompany);
            logisticsNumber.setText(bill.WlNum);
            make.setText(bill.Make);
            billMaker.setText(bill.BillMake);
            // The tags hold the bill's codes with empty names, while the visible text comes from
            // the bill's name fields.
            kpxm.setTag(new KpType("", BillHelper.appendIntAndString(new StringBuilder(), bill.BillType, "")));
            fplx.setTag(new YesNo(bill.BillCols, ""));
            kplx.setTag(new YesNo(bill.BComType, ""));
            // Example: BComType 1 keeps the tax number, attachment, bank and registration rows
            // visible, while any other value, such as 2, hides all six.
            if (bill.BComType != 1) {
                visibility = View.GONE;
            }
            BillFormActivity.setRowVisibility(nsrsbh, visibility);
            BillFormActivity.setRowVisibility(attachmentInput, visibility);
            BillFormActivity.setRowVisibility(bankName, visibility);
            BillFormActivity.setRowVisibility(bankNums, visibility);
            BillFormActivity.setRowVisibility(regionAddress, visibility);
            BillFormActivity.setRowVisibility(regionPhone, visibility);
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only caseInfo and bill follow the new intent here; bindViews is not run again.
        readIntentExtras();
    }

}
