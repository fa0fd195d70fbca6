/*
 * Stores the filter drawer's option lists in MenuRightFragment: mode 0 loads finance categories
 * and any other mode loads payment methods. No progress is shown. A failed request or a non-zero
 * status leaves the list as it was, null until a load succeeds, so MenuRightClickListener's null
 * checks keep that dialog closed.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;
import com.ixrirel.elvshi.pojo.http.AppResponse;

/**
 * 网络请求回调处理
 *
 */
public final class FinanceFilterFutureListener extends AgnettyFutureListener {
    public final MenuRightFragment fragment;
    public final int mode;

    public FinanceFilterFutureListener(MenuRightFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onStart(AgnettyResult ret) {
    }

    @Override
    public void onComplete(AgnettyResult ret) {
        switch(mode) {
            case 0: {
                AppResponse jsonResponse = (AppResponse) ret.getAttach();
                // Status 0 is success, and the new array replaces any earlier list.
                if (jsonResponse.Status == 0) {
                    fragment.financeTypes = jsonResponse.resultsToArray(FinanceCols.class);
                }
                break;
            }
            default: {
                AppResponse jsonResponse = (AppResponse) ret.getAttach();
                if (jsonResponse.Status == 0) {
                    fragment.payTypes = jsonResponse.resultsToArray(PayCols.class);
                }
                break;
            }
        }
    }

    @Override
    public void onException(AgnettyResult ret) {
    }
}
