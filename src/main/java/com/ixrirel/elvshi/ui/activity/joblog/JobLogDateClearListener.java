/*
 * Empties one date field of the filter fragment when the date dialog's neutral button is pressed.
 * Mode 0 clears the start date and any other mode clears the end date.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.content.DialogInterface;

public final class JobLogDateClearListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JobLogFilterFragment fragment;


    /**
     * The fragment arrives as MenuRightFragment_ and is stored as JobLogFilterFragment, so
     * MenuRightFragment_ must be a subclass of it.
     */
    public JobLogDateClearListener(MenuRightFragment_ fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                this.fragment.startDateEdit.setText("");
                break;
            default:
                this.fragment.endDateEdit.setText("");
        }

    }
}
