/*
 * Receives progress of two kinds of HTTP request from the check-in commit screen, selected by
 * type. Both types show the progress indicator on start and hide it on completion or exception.
 * Type 0 is the commit: a Status of 0 sets RESULT_OK and closes the screen, and any other Status
 * shows the server Message as a toast if it is not empty. Any other type loads the column list: on
 * Status 0 the results become the activity's parentCols, and the first entry is shown as the
 * current selection.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.app.Activity;
import android.text.TextUtils;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.CheckinCols;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

public final class CheckinCommitFutureListener extends AgnettyFutureListener {

    public final int type;
    public final CheckinCommitActivity activity;

    public CheckinCommitFutureListener(CheckinCommitActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (type) {
            case 0:
                activity.showProgress();
                break;
            default:
                activity.showProgress();
                break;
        }
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (type) {
            case 0:
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else if (!TextUtils.isEmpty(response.Message)) {
                    AppUtils.showToast(activity, response.Message);
                }
                break;
            default:
                activity.dismissProgress();
                AppResponse coresponse = (AppResponse) result.getAttach();
                if (coresponse.Status == 0) {
                    // parentCols is replaced only when Status is 0, so a failed load keeps the
                    // previous array. An empty result still replaces it, and then nothing is
                    // selected.
                    activity.parentCols = coresponse.resultsToArray(CheckinCols.class);
                    if (activity.parentCols.length > 0) {
                        activity.showColsSelection(activity.parentCols[0]);
                    }
                }
                break;
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        switch (type) {
            case 0:
                activity.dismissProgress();
                break;
            default:
                activity.dismissProgress();
                break;
        }
    }
}
