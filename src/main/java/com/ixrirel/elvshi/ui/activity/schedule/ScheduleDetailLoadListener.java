/*
 * Handles the two network calls of the detail screen. Mode 0 fills the case fields from a returned
 * case. Any other mode treats success as done and closes the screen with RESULT_OK. Both modes
 * show progress on start and hide it on completion or failure.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.app.Activity;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class ScheduleDetailLoadListener extends AgnettyFutureListener {

    public final int mode;
    public final ScheduleDetailActivity activity;

    public ScheduleDetailLoadListener(ScheduleDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0: {
                // Progress is hidden before the status check, so it goes away whether or not the
                // case loaded.
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // The case object is kept as caseTitleEdit's tag next to its AyMake text, and
                    // its other fields fill the number, client, opposing party and lawyer views.
                    Case caz = response.resultsToObject(Case.class);
                    activity.caseTitleEdit.setText(caz.AyMake);
                    activity.caseTitleEdit.setTag(caz);
                    activity.caseNumberEdit.setText(caz.CaseID);
                    activity.clientEdit.setText(caz.TWtr);
                    activity.opposingPartyEdit.setText(caz.LxRen);
                    activity.lawyerEdit.setText(caz.ZBLS);
                } else {
                    activity.dismissProgress();
                }
                break;
            }
            default: {
                // Any mode other than 0 is handled here, and a non-zero status leaves the screen
                // open with no message.
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // RESULT_OK is set before finish so the caller receives it.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        // Both branches do the same, so every mode hides the progress on failure.
        if (mode == 0) {
            activity.dismissProgress();
        } else {
            activity.dismissProgress();
        }
    }

    @Override
    public final void onStart(AgnettyResult result) {
        // Both branches do the same, so every mode shows the progress.
        if (mode == 0) {
            activity.showProgress();
        } else {
            activity.showProgress();
        }
    }
}
