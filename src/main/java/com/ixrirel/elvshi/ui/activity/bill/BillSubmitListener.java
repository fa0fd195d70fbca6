/*
 * Relays the outcome of the form's two network calls, chosen by mode. Mode 0 stores the loaded
 * billing items in billTypes, and any other mode closes the form with RESULT_OK on success.
 * Progress shows on start and is dismissed on every outcome.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.app.Activity;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import app.util.AppUtils;

public final class BillSubmitListener extends AgnettyFutureListener {

    // 0：加载开票项目；其他：提交开票申请
    private final int mode;

    private final BillFormActivity activity;

    public BillSubmitListener(BillFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart(AgnettyResult result) {
        activity.showProgress();
    }

    @Override
    public void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0: {
                activity.dismissProgress();
                AppResponse response = (AppResponse)result.getAttach();
                // On a non-zero status billTypes keeps its old value, so the billing-item dialog
                // stays unavailable if it never loaded.
                if (response.Status == 0) {
                    activity.billTypes = response.resultsToArray(KpType.class);
                }
                break;
            }
            default: {
                activity.dismissProgress();
                AppResponse response = (AppResponse)result.getAttach();
                if (response.Status == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                break;
            }
        }
    }

    @Override
    public void onException(AgnettyResult result) {
        // Both modes share this network-failure toast.
        activity.dismissProgress();
        AppUtils.showToast(activity, "网络异常，请稍后重试");
    }
}
