/*
 * Reacts to the JifenOut screen's two requests, chosen by kind. Both kinds show progress on start
 * and a submit_fail toast on an exception. Kind 0 sets RESULT_OK and finishes on Status 0, and
 * otherwise shows resp.Message. Any other kind rebuilds itemContainer on Status 0, showing the
 * submit button and summary. It adds a row holding a JifenOutItemHolder tag for each JiFen whose
 * IsOk is 0.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.view.View;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.JiFen;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

public final class JifenOutResultListener extends AgnettyFutureListener {
    public final int kind;
    public final JifenOutActivity activity;

    public JifenOutResultListener(JifenOutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (this.kind) {
            case 0: {
                activity.showProgress();
                break;
            }
            default: {
                activity.showProgress();
                break;
            }
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        switch (this.kind) {
            case 0: {
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.submit_fail);
                break;
            }
            default: {
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.submit_fail);
                break;
            }
        }
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (this.kind) {
            case 0: {
                activity.dismissProgress();
                AppResponse resp = (AppResponse) result.getAttach();
                if (resp.Status == 0) {
                    // RESULT_OK tells the caller the submit succeeded, then the screen
                    // closes.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    AppUtils.showToast(activity, resp.Message);
                }
                break;
            }
            default: {
                super.onComplete(result);
                activity.dismissProgress();
                AppResponse resp = (AppResponse) result.getAttach();
                if (resp.Status == 0) {
                    JiFen[] data = resp.resultsToArray(JiFen.class);
                    // Old rows are removed first, so a reload replaces the list instead of
                    // appending. A reply with no IsOk 0 entries leaves it empty while the button
                    // and summary still show.
                    activity.itemContainer.removeAllViews();
                    activity.submitButton.setVisibility(View.VISIBLE);
                    activity.summaryView.setVisibility(View.VISIBLE);
                    // only entries that are not settled yet are listed
                    for (JiFen item : data) {
                        if (item.IsOk == 0) {
                            View view = View.inflate(activity, R.layout.baohan_jifen_out_item, null);
                            // The holder is kept as the row's tag, so each child of itemContainer
                            // yields its JiFen and checkbox through getTag.
                            view.setTag(new JifenOutItemHolder(activity, view, item));
                            activity.itemContainer.addView(view);
                        }
                    }
                } else {
                    AppUtils.showToast(activity, resp.Message);
                }
                break;
            }
        }
    }
}
