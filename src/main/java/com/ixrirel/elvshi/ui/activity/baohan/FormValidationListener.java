/*
 * Receives Saripaar validation results for the request form. On failure, each error is shown on
 * its field or as a toast. On success, a "policy/Edit.ashx" request is built from the form
 * widgets' tags and fields and sent through HttpBaohanFuture, with a CountdownListener holding the
 * chosen cols. The widget tags must already hold the selected BaohanCols, KpType, DiQu pair,
 * Address and two YesNo values; a missing tag leads to a null dereference or ClassCastException
 * here.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.ContextWrapper;
import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.pojo.baohan.BaohanCols;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import app.util.AppUtils;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.CountdownListener;

/**
 * 保函申请表校验及提交
 */
@SuppressWarnings("unchecked")
public final class FormValidationListener implements Validator.ValidationListener {
    public final RequestFormActivity activity;

    public FormValidationListener(RequestFormActivity a) {
        activity = a;
    }

    // 校验失败：可聚焦的输入控件逐一设置错误，其余弹出提示
    @Override
    public final void onValidationFailed(final List errors) {
        // Every error is handled in order, and each focusable field requests focus in turn, so the
        // last failed field ends up holding focus.
        for (int i = 0, size = errors.size(); i < size; i++) {
            ValidationError validationError = (ValidationError) errors.get(i);
            View failedView = validationError.getView();
            ContextWrapper context = activity;
            String message = validationError.getCollatedErrorMessage(context.getBaseContext());
            // An EditText must be focusable itself, while a TitleEditText qualifies when it
            // contains a focusable child; anything else falls through to a toast.
            if (failedView instanceof EditText && failedView.isFocusable()) {
                EditText e = (EditText) failedView;
                e.requestFocus();
                e.setError(message);
            } else if (failedView instanceof TitleEditText && failedView.hasFocusable()) {
                TitleEditText ee = (TitleEditText) failedView;
                ee.requestFocus();
                ee.setError(message);
            } else {
                // 弹窗提示信息
                AppUtils.showToast(activity, message);
            }
        }
    }

    // 校验通过：从控件取出参数，提交申请
    @Override
    public final void onValidationSucceeded() {
        BaohanCols cols = (BaohanCols) activity.cols_value.getTag();
        KpType sbbl = (KpType) activity.sbbl_value.getTag();
        // Index 0 is the province and index 1 the city, so the array needs at least two entries.
        DiQu[] area = (DiQu[]) activity.area_value.getTag();
        Address address = (Address) activity.address_value.getTag();
        YesNo x = (YesNo) activity.speedValue.getTag();
        YesNo y = (YesNo) activity.payTypeValue.getTag();
        AppRequest.Build r = new AppRequest.Build("policy/Edit.ashx");
        r = BillHelper.addParamWithSuffix(new StringBuilder(),
                cols.cols, "", r, "Cols");
        r = BillHelper.addParamWithSuffix(new StringBuilder(),
                area[0].id, "", r, "Province");// 省
        r = BillHelper.addParamWithSuffix(new StringBuilder(),
                area[1].id, "", r, "Capital");// 地级市
        r = r.addParam("SbBl", sbbl.Tid);
        r = r.addParam("SsBd", activity.jine_value);
        r = r.addParam("Wtr", activity.sqr_value);
        r = r.addParam("Ssjd", activity.jd_value);
        r = BillHelper.addParamWithSuffix(new StringBuilder(),
                x.id, "", r, "Chsd");
        r = BillHelper.addParamWithSuffix(new StringBuilder(),
                y.id, "", r, "PayType");
        r = r.addParam("BillType", activity.billTypeValue);
        r = r.addParam("UserWL", activity.wlValue);
        r = r.addParam("Thtype", activity.type_value);
        r = BillHelper.addParamWithSuffix(new StringBuilder(),
                address.ID, "", r, "AdressId");// 邮寄地址ID
        // The pid parameter is added only when the form carries an existing order, and the call's
        // return value is not assigned back to r.
        if (activity.orderInfo != null)
            SharedHelpers.x(new StringBuilder(), activity.orderInfo.ID, "", r, "pid");
        AppRequest request = r.create();
        // Unlike the list requests, this one sets no tag, so it cannot be cancelled by tag.
        new HttpBaohanFuture.Builder(activity)
                .setData(request)
                .setListener(new CountdownListener(6, activity, cols))
                .execute();
    }
}
