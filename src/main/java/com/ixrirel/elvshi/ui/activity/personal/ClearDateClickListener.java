/*
 * Neutral-button handler for the finance date pickers: action 0 empties the start date field and
 * any other value empties the end date field. The result is an empty bound for that side of the
 * range.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.content.DialogInterface;

public final class ClearDateClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FinanceFragment fragment;

    public ClearDateClickListener(MenuRightFragment_ fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FinanceFragment fragment = this.fragment;
        if (action == 0) {
            fragment.startDateEdit.setText("");
        } else {
            fragment.endDateEdit.setText("");
        }

    }

}
