/*
 * Serves two different requests of AuthSetPriceActivity, selected by mode. Mode 0 loads the price
 * list. On a Status 0 response it fills activity.prices and refreshes the adapter. Any other mode
 * is a save: onComplete dismisses the progress dialog, then either finishes with RESULT_OK or
 * toasts the server message. Only mode 1 shows progress on start and handles exceptions itself;
 * the other modes defer those callbacks to the base listener.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.app.Activity;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.JProduct;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

/**
 * 认证流程,设置价格future监听器
 * 获取,保存认证信息
 *
 */
public final class AuthSetPriceFutureListener extends AgnettyFutureListener {
    public final int mode;
    public final AuthSetPriceActivity activity;

    public AuthSetPriceFutureListener(AuthSetPriceActivity auth, int t) {
        this.mode = t;
        this.activity = auth;
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0:
                AppResponse response0 = (AppResponse) result.getAttach(); // 从结果中获取解析实体
                // A non-zero status is ignored here, so the list keeps whatever prices it showed
                // before.
                if (response0.Status == 0) {
                    activity.prices = response0.resultsToArray(JProduct.class);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            default:
                // Dismissed before the status check so the dialog closes on both success and
                // failure.
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach(); // 从结果中获取解析实体
                if (response.Status == 0) {
                    // RESULT_OK tells the activity that started this screen that the save
                    // succeeded.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else
                    AppUtils.showToast(activity, response.Message);
                break;
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        switch (mode) {
            // Only a mode 1 failure closes the dialog and toasts a network message.
            case 1:
                activity.dismissProgress(); // 请求异常时关闭进度窗口
                AppUtils.showToastRes(activity, R.string.network_exception_message);
                break;
            default:
                super.onException(result);
                break;
        }
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (mode) {
            case 1:
                activity.showProgress();
                break;
            default:
                super.onStart(result);
                break;
        }
    }
}
