/*
 * Writes the time chosen in a picker back into the start view (type 0) or the end view (any other
 * type), then saves the settings.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class NoDisturbTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final int type;
    public final NoDisturbActivity activity;

    public NoDisturbTimeSetListener(NoDisturbActivity_ activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        NoDisturbActivity activity = this.activity;

        switch (type) {
        case 0:
            // Zero padding keeps the hour:minute form that NoDisturbTimeClickListener parses back,
            // e.g. 7 and 5 become "07:05" and then read again as 7 and 5.
            activity.startTimeView.setText(String.format("%02d:%02d", hourOfDay, minute));
            activity.saveSettings();
            return;

        default:
            activity.endTimeView.setText(String.format("%02d:%02d", hourOfDay, minute));
            activity.saveSettings();
            return;
        }
    }

}
