/*
 * Handles the buttons on the schedule detail screen. Mode 0 closes it, and mode 1 opens the add
 * screen with the current schedule for editing. Any other mode asks the user to confirm a delete.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.callbacks.DialogClickHandler;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;

public final class ScheduleDetailClickListener implements View.OnClickListener {

    public final int mode;
    public final ScheduleDetailActivity activity;

    public ScheduleDetailClickListener(ScheduleDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ((ScheduleDetailActivity) activity).finish();
                break;
            }
            case 1: {
                ScheduleDetailActivity detail = ((ScheduleDetailActivity) activity);
                // The schedule travels under the extra key scheduleItem. Request code 1 lets the
                // detail screen tell this return apart from others.
                Intent intent = new Intent(detail, ScheduleAddActivity_.class);
                intent.putExtra("scheduleItem", detail.schedule);
                detail.startActivityForResult(intent, 1, null);
                break;
            }
            default: {
                ScheduleDetailActivity detail = ((ScheduleDetailActivity) activity);
                // The dialog cannot be cancelled by back or an outside touch, so one of the two
                // buttons must be pressed. The positive handler gets the activity and code 22, and
                // the negative one gets only code 22.
                AlertDialog.Builder builder = new AlertDialog.Builder(detail);
                builder.setTitle(R.string.notice);
                builder.setMessage(R.string.confirm_delete);
                builder.setPositiveButton(R.string.ok, new DialogClickHandler(detail, 22));
                builder.setNegativeButton(R.string.cancel, new DialogButtonListener(22));
                builder.setCancelable(false);
                builder.create().show();
                break;
            }
        }
    }
}
