/*
 * Acts on the form validator's verdict. On success it gathers the form fields into an ApplyBill
 * request, adds the attachment, case and existing bill id when present, and posts the request
 * through HttpFormFuture with a submit-mode BillSubmitListener. On failure it shows each error on
 * its field or as a toast.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class BillValidationListener implements Validator.ValidationListener {

    private final BillFormActivity form;

    public BillValidationListener(BillFormActivity form) {
        this.form = form;
    }

    @Override
    public void onValidationSucceeded() {
        // kpxm, kplx and fplx must carry the picked KpType or YesNo in their tags; validation only
        // checks that their text is not empty.
        BillFormActivity activity = form;
        // 提交申报
        AppRequest.Build builder = new AppRequest.Build("CaseOperate/ApplyBill")
                .addParam("BTitle", form.fptt)
                .addParam("Price", activity.kpje)
                .addParam("BillType", ((KpType)activity.kpxm.getTag()).Tid);
        // BComType and BillCols send the chosen ids through addParamWithSuffix with an empty
        // suffix, and the builder it returns keeps the chain going.
        builder = BillHelper.addParamWithSuffix(new StringBuilder(), ((YesNo)activity.kplx.getTag()).id, "", builder, "BComType");

        builder = BillHelper.addParamWithSuffix(new StringBuilder(), ((YesNo)activity.fplx.getTag()).id, "", builder, "BillCols")
                .addParam("SwNums", activity.nsrsbh)
                .addParam("BankName", activity.bankName)
                .addParam("BankNums", activity.bankNums)
                .addParam("RegionAddress", activity.regionAddress)
                .addParam("RegionPhone", activity.regionPhone)
                .addParam("LxRen", activity.contactName)
                .addParam("LxPhone", activity.contactPhone)
                .addParam("Address", activity.address)
                .addParam("Make", activity.make)
                .addParam("BillNums", activity.fph)
                .addParam("BillTime", activity.kprq)
                .addParam("WlCompany", activity.logisticsCompany)
                .addParam("WlNum", activity.logisticsNumber)
                .addParam("BillMake", activity.billMaker);
        // 附件上传
        FormUploadFile uploadFile = (FormUploadFile)activity.attachmentInput.getTag();
        // The attachment field's tag holds the chosen upload file; without one the request goes
        // out with no file.
        if (uploadFile != null) {
            builder.addFile(uploadFile);
        }
        // 案件信息
        Case info = activity.caseInfo;
        // caseInfo is optional; when it is present, the case id and its Wtr value are added as
        // CaseId and Cid.
        if (null != info) {
            builder.addParam("CaseId", info.ID);
            android.support.v4.media.SharedHelpers.x(new StringBuilder(), activity.caseInfo.Wtr, "", builder, "Cid");
        }
        // 已有发票时附带其主键
        if (null != activity.bill) {
            android.support.v4.media.SharedHelpers.x(new StringBuilder(), activity.bill.ID, "", builder, "ID");
        }

        // 执行提交
        HttpFormFuture.Builder futureBuilder = new HttpFormFuture.Builder(activity);
        AppRequest request = builder.create();
        // Mode 1 makes BillSubmitListener finish the form on success instead of loading billing
        // items.
        futureBuilder.setData(request).setListener(new BillSubmitListener(activity, 1)).execute();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(form.getBaseContext());
            if (!StringUtil.isEmpty(message)) {
                // Focusable EditTexts get the inline error and take focus, so focus ends on the
                // last invalid one; other views, such as the TextView anh, fall back to a toast.
                if (view instanceof EditText && view.isFocusable()) {
                    view.requestFocus();
                    ((EditText) view).setError(message);
                } else {
                    AppUtils.showToast(form, message);
                }
            }
        }
    }
}
