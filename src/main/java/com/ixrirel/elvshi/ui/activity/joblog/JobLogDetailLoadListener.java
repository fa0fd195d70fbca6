/*
 * Reports on network requests started by the detail screen. Every mode shows the progress
 * indicator on start and hides it on completion or exception. Mode 0 receives the related Case and
 * fills the case fields with it. Any other mode treats success as a finished action: it sets
 * RESULT_OK and closes the screen. Only a response Status of 0 counts as success; any other status
 * just hides the progress.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.app.Activity;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class JobLogDetailLoadListener extends AgnettyFutureListener {
    public final int mode;
    public final JobLogDetailActivity activity;


    public JobLogDetailLoadListener(JobLogDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onStart(AgnettyResult result) {
        switch (this.mode) {
            case 0:
                this.activity.showProgress();
                break;
            default:
                this.activity.showProgress();
        }

    }

    @Override
    public void onComplete(AgnettyResult result) {
        AppResponse response;
        switch (this.mode) {
            case 0:
                this.activity.dismissProgress();
                // The attached object is cast to AppResponse without a check.
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    Case caseInfo = response.resultsToObject(Case.class);
                    // The Case is also kept as durationText's tag, which
                    // JobLogDetailActionListener reads to open the case details.
                    this.activity.durationText.setText(caseInfo.AyMake);
                    this.activity.durationText.setTag(caseInfo);
                    this.activity.reserveText1.setText(caseInfo.CaseID);
                    this.activity.reserveText2.setText(caseInfo.TWtr);
                    this.activity.reserveText3.setText(caseInfo.LxRen);
                    this.activity.reserveText4.setText(caseInfo.ZBLS);
                }
                break;
            default:
                this.activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // RESULT_OK goes back to whatever activity started this screen for a result.
                    this.activity.setResult(Activity.RESULT_OK);
                    this.activity.finish();
                }
        }

    }

    @Override
    public void onException(AgnettyResult result) {
        switch (this.mode) {
            case 0:
                this.activity.dismissProgress();
                break;
            default:
                this.activity.dismissProgress();
        }

    }
}
