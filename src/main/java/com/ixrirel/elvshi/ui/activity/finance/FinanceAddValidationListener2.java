/*
 * Turns a validated FinanceAddActivity form into a Finance holding the case ID, date and amount.
 * It passes that Finance, together with the selected Case, to FinanceAdd2Activity_ as the next
 * step. On failure, each validation error appears on its field or as a toast.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import app.util.AppUtils;

import java.util.List;

/**
 * 验证表单数据有效性之后进入下一步
 *
 */
public final class FinanceAddValidationListener2 implements Validator.ValidationListener {
    public final FinanceAddActivity activity;

    public FinanceAddValidationListener2(FinanceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidationSucceeded() {
        LogUtil.d("+++++++++++doCommit+++");
        String price = AaseActivity.getTextString(activity.skje);
        Finance finance = new Finance();
        // xgaj's tag must hold a Case, or reading its ID throws NullPointerException.
        Case financeCase = (Case) activity.xgaj.getTag();
        finance.CaseId = financeCase.ID;
        finance.Ptime = AaseActivity.getTextString(activity.skrq);
        // Double.parseDouble turns text such as "1500.50" into 1500.5 and throws
        // NumberFormatException for text that is not a number.
        finance.Price = Double.parseDouble(price);
        Intent intent = new Intent(activity, FinanceAdd2Activity_.class);
        intent.putExtra("finaceItem", finance);
        intent.putExtra("caseItem", financeCase);
        // Request code 1 identifies this step's result, and the null Bundle means no launch
        // options.
        activity.startActivityForResult(intent, 1, null);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(activity.getBaseContext());

            // Display error messages ;)
            if (view instanceof EditText && view.isFocusable()) {
                // With several errors, focus ends on the last focusable EditText in the list.
                view.requestFocus();
                ((EditText) view).setError(message);
            } else {
                AppUtils.showToast(activity, message);
            }
        }
    }
}
