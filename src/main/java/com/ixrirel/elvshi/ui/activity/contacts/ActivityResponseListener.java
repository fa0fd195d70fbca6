/*
 * Routes the start, failure and completion callbacks of one request back to the contacts screen
 * that sent it, chosen by the integer type given at construction: 0 is
 * CustomerContactsListActivity, 1 PublicContacterAddActivity, 2 PublicContacterEditActivity, 3
 * PublicContacterEditBmActivity, and in onException and onComplete any other value is
 * PublicContacterEditGsActivity. Each branch downcasts activity to its class, so type and activity
 * must match or the cast throws ClassCastException. onStart shows progress and onException or
 * onComplete dismisses it. onComplete reads the AppResponse attached to the result and treats
 * Status 0 as success.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.app.Activity;
import android.text.TextUtils;

import android.view.View;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.util.AppUtils;

public final class ActivityResponseListener extends AgnettyFutureListener
{
    /**
     * Fixed for the life of the listener. onStart handles only 1 to 4 itself and passes every
     * other value, 0 included, to super.onStart.
     */
    public final int type;

    public final BaseActivity activity;

    public ActivityResponseListener(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onException(final AgnettyResult result) {
        // For the four form screens a failure only dismisses progress, so the form stays open with
        // its input.
        switch (type) {
            case 1:
                {
                    final PublicContacterAddActivity local = ((PublicContacterAddActivity) (activity));
                    local.dismissProgress();
                    return;
                }
            case 2:
                {
                    final PublicContacterEditActivity local = ((PublicContacterEditActivity) (activity));
                    local.dismissProgress();
                    return;
                }
            case 3:
                {
                    final PublicContacterEditBmActivity local = ((PublicContacterEditBmActivity) (activity));
                    local.dismissProgress();
                    return;
                }
            // The default label sits before case 0, but a switch matches by value, so only types
            // other than 0 to 3 reach it.
            default:
                {
                    final PublicContacterEditGsActivity local = ((PublicContacterEditGsActivity) (activity));
                    local.dismissProgress();
                    return;
                }
            case 0:
                {
                    final CustomerContactsListActivity local = ((CustomerContactsListActivity) (activity));
                    local.dismissProgress();
                    // A failed search swaps the result list
                    // for the empty view.
                    local.searchResultLayout.setVisibility(View.GONE);
                    local.emptyResultLayout.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }

    @Override
    public final void onStart(final AgnettyResult result) {
        // Type 0 has no case here, so a customer search starts without showProgress, although
        // onException and onComplete still call dismissProgress for it.
        switch (type) {
            case 1:
                {
                    final PublicContacterAddActivity local = ((PublicContacterAddActivity) (activity));
                    local.showProgress();
                    return;
                }
            case 2:
                {
                    final PublicContacterEditActivity local = ((PublicContacterEditActivity) (activity));
                    local.showProgress();
                    return;
                }
            case 3:
                {
                    final PublicContacterEditBmActivity local = ((PublicContacterEditBmActivity) (activity));
                    local.showProgress();
                    return;
                }
            case 4:
                {
                    final PublicContacterEditGsActivity local = ((PublicContacterEditGsActivity) (activity));
                    local.showProgress();
                    return;
                }
        }
        super.onStart(result);
        return;
    }

    @Override
    public final void onComplete(final AgnettyResult result) {
        switch (type) {
            case 0:
                {
                    final CustomerContactsListActivity local = ((CustomerContactsListActivity) (activity));
                    local.dismissProgress();
                    // The result must carry an AppResponse as its attachment. Reading Status is
                    // its first use, so a null attachment throws NullPointerException there.
                    final AppResponse response = ((AppResponse) (result.getAttach()));
                    // On a non-zero Status the search only dismisses progress and leaves both
                    // layouts as they were.
                    if (response.Status == 0) {
                        // Results is split on single spaces, so "12 34" gives two terms and two
                        // adjacent spaces leave an empty term between them. groupKeys is checked
                        // only after filterContacts has run, and an empty set shows the empty view
                        // instead of refreshing the list.
                        local.filterContacts(response.Results.split(" "));
                        if (local.groupKeys.isEmpty()) {
                            local.searchResultLayout.setVisibility(View.GONE);
                            local.emptyResultLayout.setVisibility(View.VISIBLE);
                        } else {
                            local.refreshList();
                        }
                    }
                    return;
                }
            case 1:
                {
                    final PublicContacterAddActivity local = ((PublicContacterAddActivity) (activity));
                    local.dismissProgress();
                    final AppResponse response = ((AppResponse) (result.getAttach()));
                    if (response.Status == 0) {
                        // On success the caller receives RESULT_OK and the screen closes. On
                        // failure it stays open, and the server message is shown only when
                        // non-empty.
                        local.setResult(Activity.RESULT_OK);
                        AppUtils.showToastRes(local, R.string.submit_success);
                        // setResult must come before finish, because a result set after the
                        // activity has started finishing may not reach the caller.
                        local.finish();
                        return;
                    } else if (!TextUtils.isEmpty(response.Message)) {
                        AppUtils.showToast(local, response.Message);
                    }
                    return;
                }
            // Types 2 and 3 and the default repeat the type 1 handling step for step, each on its
            // own activity class, so a change to the success or failure handling has to be made in
            // every branch to keep the screens alike.
            case 2:
                {
                    final PublicContacterEditActivity local = ((PublicContacterEditActivity) (activity));
                    local.dismissProgress();
                    final AppResponse response = ((AppResponse) (result.getAttach()));
                    if (response.Status == 0) {
                        local.setResult(Activity.RESULT_OK);
                        AppUtils.showToastRes(local, R.string.submit_success);
                        local.finish();
                        return;
                    } else if (!TextUtils.isEmpty(response.Message)) {
                        AppUtils.showToast(local, response.Message);
                    }
                    return;
                }
            case 3:
                {
                    final PublicContacterEditBmActivity local = ((PublicContacterEditBmActivity) (activity));
                    local.dismissProgress();
                    final AppResponse response = ((AppResponse) (result.getAttach()));
                    if (response.Status == 0) {
                        local.setResult(Activity.RESULT_OK);
                        AppUtils.showToastRes(local, R.string.submit_success);
                        local.finish();
                        return;
                    } else if (!TextUtils.isEmpty(response.Message)) {
                        AppUtils.showToast(local, response.Message);
                    }
                    return;
                }
            default:
                {
                    final PublicContacterEditGsActivity local = ((PublicContacterEditGsActivity) (activity));
                    local.dismissProgress();
                    final AppResponse response = ((AppResponse) (result.getAttach()));
                    if (response.Status == 0) {
                        local.setResult(Activity.RESULT_OK);
                        AppUtils.showToastRes(local, R.string.submit_success);
                        local.finish();
                        return;
                    } else if (!TextUtils.isEmpty(response.Message)) {
                        AppUtils.showToast(local, response.Message);
                    }
                    return;
                }
        }
    }
}
