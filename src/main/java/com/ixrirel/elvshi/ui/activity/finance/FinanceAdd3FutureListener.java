/*
 * Handles three network requests of FinanceAdd3Activity, chosen by mode: 0 loads finance
 * categories, 1 loads payment methods, and any other value is the form submission. Loaded results
 * are written into the activity's lists and fields, where the click and choice listeners read
 * them. Only the submission shows a progress indicator, which onStart opens and onComplete or
 * onException closes.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.app.Activity;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;
import com.ixrirel.elvshi.pojo.http.AppResponse;

/**
 * 网络请求回调处理
 *
 */
public final class FinanceAdd3FutureListener extends AgnettyFutureListener {
    public final FinanceAdd3Activity activity;
    public final int mode;

    public FinanceAdd3FutureListener(FinanceAdd3Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onStart(AgnettyResult ret) {
        if (mode != 0 && mode != 1) {
            activity.showProgress();
        }
    }

    @Override
    public void onComplete(AgnettyResult ret) {
        switch(mode) {
            case 0: {
                AppResponse jsonResponse = (AppResponse) ret.getAttach();
                // Status 0 means success. The first category is preselected, and its children,
                // when present, become the subcategory list with their first entry chosen. Other
                // statuses leave the fields unchanged.
                if (jsonResponse.Status == 0) {
                    activity.columnList = jsonResponse.resultsToArray(FinanceCols.class);
                    activity.sznb.setText(activity.columnList[0].toString());
                    activity.financeColumns = activity.columnList[0].Children;
                    if (activity.financeColumns != null && activity.financeColumns.length > 0) {
                        activity.secondCategoryEdit.setText(activity.financeColumns[0].toString());
                        activity.secondCategoryEdit.setTag(activity.financeColumns[0]);
                    }
                }
                break;
            }
            case 1: {
                AppResponse jsonResponse = (AppResponse) ret.getAttach();
                if (jsonResponse.Status == 0) {
                    // The first payment method is preselected both as text and as the tag read at
                    // submission.
                    activity.payColumns = jsonResponse.resultsToArray(PayCols.class);
                    activity.zffs.setText(activity.payColumns[0].toString());
                    activity.zffs.setTag(activity.payColumns[0]);
                }
                break;
            }
            default: {
                activity.dismissProgress();
                AppResponse response = (AppResponse) ret.getAttach();
                // The screen returns RESULT_OK and closes only on status 0; any other status keeps
                // it open with the entered data.
                if (response.Status == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    public void onException(AgnettyResult ret) {
        if (mode != 0 && mode != 1) {
            activity.dismissProgress();
        }
    }
}
