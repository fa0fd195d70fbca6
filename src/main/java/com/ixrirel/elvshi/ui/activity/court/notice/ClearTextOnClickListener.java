/*
 * Empties a court-notice date field when a date picker's neutral clear button is pressed. Mode 0
 * empties endDateEdit and any other value empties startDateEdit, which matches how
 * NoticeFormClickListener pairs each picker with its field.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.content.DialogInterface;

public final class ClearTextOnClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final CourtNoticeFragment fragment;

    public ClearTextOnClickListener(MenuRightFragment_ menuRightFragment,
                                    int mode) {
        this.mode = mode;
        this.fragment = menuRightFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode){
            case 0:
                this.fragment.endDateEdit.setText("");
                break;
            default:
                this.fragment.startDateEdit.setText("");
                break;
        }
    }
}
