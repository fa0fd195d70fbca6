/*
 * Opens a 24-hour TimePickerDialog seeded from the start time text (type 0) or the end time text
 * (any other type). The picked time goes to a NoDisturbTimeSetListener, whose type tells it which
 * of the two views to update.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.app.TimePickerDialog;
import android.view.View;

public final class NoDisturbTimeClickListener implements View.OnClickListener {

    public final int type;
    public final NoDisturbActivity_ activity;

    public NoDisturbTimeClickListener(NoDisturbActivity_ activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NoDisturbActivity_ activity = this.activity;

        switch (type) {
        case 0: {
            // The text must read as hour:minute, so "22:30" splits into hour 22 and minute 30;
            // text without a colon, or with non-numeric parts, throws here.
            String[] values = activity.startTimeView.getText().toString().split(":");
            int hour_1 = Integer.parseInt(values[0]);
            int minute_1 = Integer.parseInt(values[1]);
            new TimePickerDialog(activity, new NoDisturbTimeSetListener(activity, 0), hour_1, minute_1, true).show();
            return;
        }

        default: {
            String[] values = activity.endTimeView.getText().toString().split(":");
            int hour_1 = Integer.parseInt(values[0]);
            int minute_1 = Integer.parseInt(values[1]);
            new TimePickerDialog(activity, new NoDisturbTimeSetListener(activity, 1), hour_1, minute_1, true).show();
            return;
        }
        }

    }
}
