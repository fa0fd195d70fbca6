/*
 * Receives the index picked in a single-choice dialog on the add screen and, by mode, stores the
 * entry at that index from one of the activity's arrays as a view's text and tag, or binds a type.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.DialogInterface;

public final class ScheduleChoiceDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ScheduleAddActivity activity;

    public ScheduleChoiceDialogListener(ScheduleAddActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            // which indexes the same array the dialog was built from in ScheduleAddClickListener.
            // The object kept as a tag is what ScheduleValidationListener reads later.
            case 0: {
                ScheduleAddActivity add = activity;
                add.gznb.setText(add.childTypes[which].toString());
                add.gznb.setTag(add.childTypes[which]);
                break;
            }
            case 1: {
                ScheduleAddActivity add = activity;
                // gkzt's tag must be the YesNo whose id becomes OpenStat on submit.
                add.gkzt.setText(add.openOptions[which].toString());
                add.gkzt.setTag(add.openOptions[which]);
                break;
            }
            case 2: {
                ScheduleAddActivity add = activity;
                // For types, the work of updating the views is left to bindCols.
                add.bindCols(add.types[which]);
                break;
            }
            default: {
                ScheduleAddActivity add = activity;
                // tqtx's tag must be the YesNo whose id becomes RemindDate on submit.
                add.tqtx.setText(add.remindOptions[which].toString());
                add.tqtx.setTag(add.remindOptions[which]);
                break;
            }
        }
    }
}
