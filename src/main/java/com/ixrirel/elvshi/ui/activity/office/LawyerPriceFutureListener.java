/*
 * Drives progress and results for the lawyer price page's network calls. Action 0 loads the fee
 * list into the page and refreshes its adapter; any other value submits fees and closes the page
 * on success. Progress is shown on start and dismissed first on completion or failure.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.Activity;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.CaseLawyerPrice;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

public final class LawyerPriceFutureListener extends AgnettyFutureListener {

    /**
     * 0 代表加载律师收费列表的监听器
     * 其它 代表提交律师收费的监听器
     */
    public final int action;
    public final Office_lawyerPrice price;

    public LawyerPriceFutureListener(Office_lawyerPrice p, int type) {
        action = type;
        price = p;
    }

    @Override
    public void onStart(AgnettyResult result) {
        price.showProgress();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(AgnettyResult result) {
        price.dismissProgress();
        AppResponse resp = (AppResponse) result.getAttach();

        switch (action) {
            case 0:
                // Status 0 is success; on any other status the current list and adapter are left
                // as they were.
                if (resp.Status == 0) {
                    price.priceItems = resp.resultsToList(CaseLawyerPrice.class);
                    price.priceListAdapter.notifyDataSetChanged();
                }
                break;
            default:
                if (resp.Status == 0) {
                    price.setResult(Activity.RESULT_OK);
                    AppUtils.showToast(price, resp.Message);
                    price.finish();
                } else if (resp.Status == 1) {
                    AppUtils.showToast(price, resp.Message);
                }
                break;
        }
    }

    @Override
    public void onException(AgnettyResult result) {
        price.dismissProgress();
        AppUtils.showToast(price, "网络连接失败，请稍后重试");
    }

}
