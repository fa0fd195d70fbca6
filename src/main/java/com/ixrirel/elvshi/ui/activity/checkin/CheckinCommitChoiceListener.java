package com.ixrirel.elvshi.ui.activity.checkin;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.CheckinCols;

/**
 * Type 0 applies a picked type (and its first sub-type), any other type a picked sub-type.
 * which indexes the array the dialog showed.
 */
public final class CheckinCommitChoiceListener implements DialogInterface.OnClickListener {

    public final int type;
    public final CheckinCommitActivity activity;

    public CheckinCommitChoiceListener(CheckinCommitActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                activity.showColsSelection(activity.parentCols[which]);
                break;
            default:
                CheckinCols child = activity.childCols[which];
                activity.qdnb.setText(child.Title);
                activity.qdnb.setTag(child);
                break;
        }
    }
}
