/*
 * Handles the buttons of the stage list screen, chosen by the action passed in: action 0 acts as
 * back, and any other value opens the stage add screen for the current project.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.view.View;

public final class StageListClickListener implements View.OnClickListener {
    public final XtProjectStageListActivity activity;
    public final int action;

    public StageListClickListener(XtProjectStageListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        XtProjectStageListActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;

            default:
                // The project travels under the xtItem key, and request code 1 identifies the
                // result when the add screen finishes.
                Intent _intent = new Intent(activity, XtProjectStageAddActivity_.class);
                _intent.putExtra("xtItem", activity.project);
                activity.startActivityForResult(_intent, 1, null);
                return;
        }
    }

}
