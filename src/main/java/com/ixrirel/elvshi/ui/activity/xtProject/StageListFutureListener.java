/*
 * Receives the replies of the stage list screen's network calls, with the mode given at
 * construction saying which reply it is. Mode 0 loads the project and rebuilds the toolbar, mode 1
 * loads the stage list, and mode 2 reads the reply of a stage reorder without acting on it. Any
 * other mode hands the project back to the caller and closes the screen. Each branch reads an
 * AppResponse from the result's attachment and acts on its Status.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;

import app.util.AppUtils;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class StageListFutureListener extends AgnettyFutureListener {
    public final XtProjectStageListActivity activity;
    public final int type;

    public StageListFutureListener(XtProjectStageListActivity activity2, int mode) {
        this.type = mode;
        this.activity = activity2;
    }
    @Override
    public final void onComplete(AgnettyResult result) {
        switch (type) {
            case 0:
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    try {
                        activity.project = (XtProject) response.resultsToObject(XtProject.class);
                        activity.setupToolbar();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                response = (AppResponse) result.getAttach();
                int status = response.Status;
                if (status == 0) {
                    try {
                        // The adapter reads the stages through the activity, so replacing this
                        // field and then notifying is enough to redraw the list. A parse failure
                        // leaves the old list in place.
                        activity.stages = response.resultsToList(XtProjectStage.class);
                        activity.adapter.notifyDataSetChanged();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (status != 1) {
                    if (status == 2) {
                        String message = response.Message;
                        XtProjectStageListActivity stageActivity = activity;
                        AppUtils.showToast(stageActivity, message);
                        activity.finish();
                        return;
                    }
                    String message2 = response.Message;
                    XtProjectStageListActivity stageActivity2 = activity;
                    AppUtils.showToast(stageActivity2, message2);
                    return;
                } else {
                    return;
                }
            case 2:
                response = (AppResponse) result.getAttach();
                status = response.Status;
                return;
            default:
                if (((AppResponse) result.getAttach()).Status == 0) {
                    Intent _intent = new Intent();
                    _intent.putExtra("xtItem", activity.project);
                    // On status 0 the project goes back under xtItem with result code 101 before
                    // the screen closes; other statuses leave the screen open.
                    activity.setResult(101, _intent);
                    activity.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
    }

    @Override
    public final void onStart(AgnettyResult result) {
    }
}
