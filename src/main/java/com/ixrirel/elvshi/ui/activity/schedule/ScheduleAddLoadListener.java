/*
 * Handles the network results of the add/edit screen as a chain. Mode 0 receives the schedule
 * types and binds one, then starts the lawyer-list request answered by mode 1. Mode 1 stores the
 * lawyers, and other modes fill the case fields from a returned case. Progress is shown in onStart
 * only for modes 0 and 2. Mode 0 hides it only when it fails, so one spinner covers both the type
 * and lawyer loads until mode 1 completes.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.ScheduleCols;

public final class ScheduleAddLoadListener extends AgnettyFutureListener {

    /**
     * 0 handles types, 1 handles lawyers, and any other value handles a loaded case.
     */
    public final int mode;
    public final ScheduleAddActivity activity;

    public ScheduleAddLoadListener(ScheduleAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0: {
                AppResponse response = ((AppResponse) result.getAttach());
                // Status 0 counts as success; any other status stops the chain here and only hides
                // the progress.
                if (response.Status == 0) {
                    activity.types = response.resultsToArray(ScheduleCols.class);
                    // When editing, the type whose ID equals schedule.V1 is bound, then childTypes
                    // is scanned for the entry matching V2 to restore gznb.
                    if (activity.schedule != null) {
                        for (ScheduleCols type : activity.types) {
                            if (type.ID.equals(activity.schedule.V1)) {
                                activity.bindCols(type);
                                break;
                            }
                        }
                        for (ScheduleCols type : activity.childTypes) {
                            if (type.ID.equals(activity.schedule.V2)) {
                                activity.gznb.setText(type.toString());
                                activity.gznb.setTag(type);
                                break;
                            }
                        }
                    } else {
                        // For a new schedule the first type becomes the default, so at least one
                        // type is expected.
                        activity.bindCols(activity.types[0]);
                    }
                    // The lawyer list is requested only after types succeed, and its reply goes to
                    // a fresh listener in mode 1.
                    AppRequest request = new AppRequest.Build("Users/LawyerUserList")
                            .addParam("HaveMy", "1").create();
                    HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(activity);
                    builder.setData(request).setListener(new ScheduleAddLoadListener(activity, 1))
                            .execute();
                } else {
                    activity.dismissProgress();
                }
                break;
            }
            case 1: {
                activity.dismissProgress();
                AppResponse response = ((AppResponse) result.getAttach());
                if (response.Status == 0) {
                    // On failure, lawyers keeps its old value.
                    activity.lawyers = response.resultsToArray(Lawyer.class);
                }
                break;
            }
            default: {
                activity.dismissProgress();
                AppResponse response = ((AppResponse) result.getAttach());
                if (response.Status == 0) {
                    // The returned case object is kept as caseEdit's tag beside its AyMake text,
                    // and its other fields fill the matching views.
                    Case c = response.resultsToObject(Case.class);
                    activity.caseEdit.setText(c.AyMake);
                    activity.caseEdit.setTag(c);
                    activity.caseIdEdit.setText(c.CaseID);
                    activity.witnessEdit.setText(c.TWtr);
                    activity.partyEdit.setText(c.LxRen);
                    activity.chiefLawyerEdit.setText(c.ZBLS);
                }
                break;
            }
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        // Every mode only hides the progress on failure, so a failed type load ends the chain with
        // no lawyer request.
        switch (mode) {
            case 0:
                activity.dismissProgress();
                break;
            case 1:
                activity.dismissProgress();
                break;
            default:
                activity.dismissProgress();
                break;
        }
    }

    @Override
    public final void onStart(AgnettyResult result) {
        // Mode 1 shows nothing of its own, because the spinner from mode 0 is still up.
        switch (mode) {
            case 0:
                activity.showProgress();
                break;
            case 2:
                activity.showProgress();
                break;
            default:
                super.onStart(result);
                break;
        }
    }
}
