/*
 * Dialog button handler for the stage list that maps its fixed type to a project state: type 0
 * calls setProjectState(2), and any other type calls setProjectState(0).
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.DialogInterface;

public final class StageListDialogClickListener implements DialogInterface.OnClickListener {

    public final int which;
    public final XtProjectStageListActivity activity;

    public StageListDialogClickListener(XtProjectStageListActivity activity, int type) {
        this.which = type;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        switch (which) {
            case 0:
                activity.setProjectState(2);
                return;
            default:
                activity.setProjectState(0);
                return;
        }
    }
}
