/*
 * Once the form passes validation, builds a "Finance/LawInCome" request from the
 * FinanceAdd3Activity fields and their tags and sends it through HttpJsonFuture.
 * FinanceAdd3FutureListener with mode 2 then shows progress and closes the screen on success. When
 * validation fails, each error is shown on its field or as a toast.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.view.View;
import android.widget.EditText;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.PayCols;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import app.util.AppUtils;

import java.util.List;

/**
 * 验证表单数据有效性之后提交数据
 *
 */
public final class FinanceAdd3ValidationListener implements Validator.ValidationListener {
    public final FinanceAdd3Activity activity;

    public FinanceAdd3ValidationListener(FinanceAdd3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidationSucceeded() {
        LogUtil.d("+++++++++++doCommit+++");
        // The zffs, secondCategoryEdit and szr tags must already hold a PayCols, a FinanceCols and
        // a Lawyer. If a tag is missing, reading its field throws NullPointerException.
        String payColsId = ((PayCols) activity.zffs.getTag()).Tid;
        String finColsId = ((FinanceCols) activity.secondCategoryEdit.getTag()).ID;
        Lawyer lawyer = (Lawyer) activity.szr.getTag();
        AppRequest.Build build = new AppRequest.Build("Finance/LawInCome").addParam("Ptime", activity.skrq)
                .addParam("Price", activity.skje).addParam("PayCols", payColsId);
        // BillHelper.addParamWithSuffix receives the lawyer ID, an empty string, the builder and
        // the key "SUid". It returns the builder, so the remaining parameters chain onto the same
        // request.
        AppRequest request = BillHelper.addParamWithSuffix(new StringBuilder(), lawyer.ID, "", build, "SUid")
                .addParam("Drawee", activity.payerEdit).addParam("Make", activity.remarkEdit)
                .addParam("FinCols", finColsId).create();
        new HttpJsonFuture.Builder(activity).setData(request)
                .setListener(new FinanceAdd3FutureListener(activity, 2)).execute();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(activity.getBaseContext());

            // Display error messages ;)
            if (view instanceof EditText && view.isFocusable()) {
                // Focus is requested for each focusable EditText in turn, so with several errors
                // the last such field in the list ends up focused.
                view.requestFocus();
                ((EditText) view).setError(message);
            } else {
                AppUtils.showToast(activity, message);
            }
        }
    }
}
