/*
 * Handles network results for three finance screens, with the mode deciding which activity type
 * the stored AaseActivity is cast to: 0 the add screen, 1 the detail screen, any other value the
 * list. Each request shows progress in onStart and hides it in onComplete or onException. The add
 * and detail modes show the returned Case on xgaj, and the list mode appends a page of Finance
 * records. A mode that does not match the activity's real type throws ClassCastException.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import java.util.List;

/**
 * 网络请求回调处理
 *
 */
public final class FinanceFutureListener extends AgnettyFutureListener {
    public final AaseActivity activity;
    public final int mode;

    public FinanceFutureListener(AaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onStart(AgnettyResult ret) {
        switch (mode) {
            case 0:
                ((FinanceAddActivity) activity).showProgress();
                break;
            case 1:
                ((FinanceDetailActivity) activity).showProgress();
                break;
            default:
                ((FinanceListActivity) activity).showProgress();
                break;
        }
    }

    @Override
    public void onComplete(AgnettyResult ret) {
        switch (mode) {
            case 0: {
                FinanceAddActivity activity = (FinanceAddActivity) this.activity;
                activity.dismissProgress();
                AppResponse jsonResponse = (AppResponse) ret.getAttach();
                // On status 0 the case's AyMake is shown. The Case itself is kept as the tag that
                // FinanceAddValidationListener2 later reads.
                if (jsonResponse.Status == 0) {
                    Case financeCase = jsonResponse.resultsToObject(Case.class);
                    activity.xgaj.setText(financeCase.AyMake);
                    activity.xgaj.setTag(financeCase);
                }
                break;
            }
            case 1: {
                FinanceDetailActivity activity = (FinanceDetailActivity) this.activity;
                activity.dismissProgress();
                AppResponse jsonResponse = (AppResponse) ret.getAttach();
                if (jsonResponse.Status == 0) {
                    Case financeCase = jsonResponse.resultsToObject(Case.class);
                    // The detail screen shows CaseID rather than AyMake.
                    activity.xgaj.setText(financeCase.CaseID);
                    activity.xgaj.setTag(financeCase);
                }
                break;
            }
            default: {
                FinanceListActivity activity = (FinanceListActivity) this.activity;
                activity.dismissProgress();
                AppResponse jsonResponse = (AppResponse) ret.getAttach();
                int code = jsonResponse.Status;
                if (code == 0) {
                    List<Finance> newItems = jsonResponse.resultsToList(Finance.class);
                    // New rows are appended rather than replacing the old ones, so each response
                    // adds a page to the list.
                    activity.items.addAll(newItems);
                    activity.adapter.notifyDataSetChanged();
                    // A full page means more rows may follow. With pageSize 10, a page of ten rows
                    // enables pull-to-load and a page of seven disables it.
                    if (newItems.size() >= activity.pageSize) {
                        activity.listView.setPullLoadEnable(true);
                    } else {
                        activity.listView.setPullLoadEnable(false);
                    }
                } else if (code == 1) {
                    activity.listView.setPullLoadEnable(false);
                }
                break;
            }
        }
    }

    @Override
    public void onException(AgnettyResult ret) {
        switch(mode) {
            case 0:
                ((FinanceAddActivity) activity).dismissProgress();
                break;
            case 1:
                ((FinanceDetailActivity) activity).dismissProgress();
                break;
            default:
                ((FinanceListActivity) activity).dismissProgress();
                break;
        }
    }
}
