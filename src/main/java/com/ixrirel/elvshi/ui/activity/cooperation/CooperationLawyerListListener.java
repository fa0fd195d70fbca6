/*
 * Handles the start, completion and failure of a background request for
 * CooperationLawyerListActivity, with mode choosing the behaviour. Mode 0 loads one page of
 * cooperation lawyers. It turns the AppResponse attached to the result into a list, appends it to
 * the activity's items and refreshes the adapter. Any other mode toasts the response message and,
 * on Status 0, sets RESULT_OK and finishes the activity. In every mode the progress dialog is
 * shown on start and dismissed on completion or exception.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.app.Activity;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.CooperationLawyer;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CooperationLawyerListListener extends AgnettyFutureListener {
    // 0 selects the paged list load; every other value selects the request that closes the screen
    // on success.
    public final int mode;
    
    public final CooperationLawyerListActivity activity;
    
    public CooperationLawyerListListener(CooperationLawyerListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onStart(AgnettyResult result) {
        switch (mode) {
            case 0:
                activity.showProgress();
                break;
            default:
                activity.showProgress();
                break;
        } // switch
    }
    
    @Override
    public final void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0:
                activity.dismissProgress();
                // Only page 1 touches the refresh header, so loads of later pages leave its state
                // and refresh time alone.
                if (activity.page == 1) {
                    activity.listView.stopRefresh();
                    activity.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
                }
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    List<CooperationLawyer> lawyers = response.resultsToList(CooperationLawyer.class);
                    activity.items.addAll(lawyers);
                    activity.adapter.notifyDataSetChanged();
                    
                    // A short page means there are no more rows: with pageSize 10, a batch of 10
                    // keeps loading enabled while a batch of 7 turns it off.
                    if (lawyers.size() >= activity.pageSize)
                        activity.listView.setPullLoadEnable(true);
                    else
                        activity.listView.setPullLoadEnable(false);
                }
                else if (response.Status == 1) {
                    activity.listView.setPullLoadEnable(false);
                }
                break;
            
            default:
                activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                AppUtils.showToast(activity, response.Message);
                if (response.Status == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
        } // switch
    }
    
    @Override
    public final void onException(AgnettyResult result) {
        switch (mode) {
            case 0:
                activity.dismissProgress();
                // On failure the refresh header is stopped but its time is not updated.
                if (activity.page == 1) {
                    activity.listView.stopRefresh();
                }
                break;
            
            default:
                activity.dismissProgress();
                break;
        } // switch
    }
}
