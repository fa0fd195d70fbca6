/*
 * Handles replies to network requests made for the manual apply form, with actionType choosing the
 * branch. Action 0 is the submission reply: it closes the progress that ManualValidationListener
 * showed, then on success opens the record screen and finishes the apply activity, or else toasts
 * the server message. Any other action stores the returned column list on the fragment. Exceptions
 * for action 0 close the progress and toast a network error; other actions fall back to the base
 * listener.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.content.Intent;

import app.util.AppUtils;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.OfficialCols;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class ApplyResponseListener extends AgnettyFutureListener {

    public final int actionType;
    public final OfficialManualFragment owner;

    public ApplyResponseListener(OfficialManualFragment owner, int actionType) {
        super();
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onComplete(AgnettyResult result) {

        switch (this.actionType) {
            case 0: {

                OfficialManualFragment owner = this.owner;
                owner.activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                // Status 0 means success, and Results carries the new record's id, which
                // OfficialRecordActivity_ reads back as the ObjID extra.
                if (response.Status == 0) {
                    String objId = response.Results;
                    Intent intent = new Intent(owner.activity, OfficialRecordActivity_.class);
                    intent.putExtra("ObjID", objId);
                    Case case1 = owner.selectedCase;
                    // With no case chosen the extra is an empty string, which
                    // OfficialRecordActivity.text1OnClick treats as no case to open.
                    intent.putExtra("CaseId", case1 == null ? "" : case1.ID);
                    owner.startActivity(intent);
                    owner.activity.finish();
                } else {
                    OfficialApplyActivity officialApplyActivity = owner.activity;
                    String message = response.Message;
                    officialApplyActivity.getClass();
                    AppUtils.showToast(officialApplyActivity, message);
                }
                break;
            }
            default: {

                OfficialManualFragment owner = this.owner;
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // Columns are replaced only on success; a failed reply leaves the earlier
                    // array, which applyColumn indexes into.
                    owner.columns = response.resultsToArray(OfficialCols.class);
                }
                break;
            }
        }
    }

    @Override
    public final void onException(AgnettyResult result) {

        switch (this.actionType) {
            default: {
                super.onException(result);
                break;
            }
            case 0: {
                OfficialManualFragment owner = this.owner;
                owner.activity.dismissProgress();
                OfficialApplyActivity officialApplyActivity = owner.activity;
                officialApplyActivity.getClass();
                AppUtils.showToastRes(officialApplyActivity, R.string.network_exception_message);
                break;
            }
        }
    }
}
