/*
 * Handles three clicks on the check-in commit screen, chosen by type. Type 0 starts form
 * validation. The other two open a choice dialog over the screen's parent or child column array,
 * and a CheckinCommitChoiceListener of type 0 or 1 receives the pick. A dialog opens only when its
 * array is non-null and non-empty; otherwise the click does nothing.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.view.View;

import dialog.ChoiceDialog;

public final class CheckinCommitClickListener implements View.OnClickListener {
    
    public final int type;
    public final CheckinCommitActivity_ activity;
    
    public CheckinCommitClickListener(CheckinCommitActivity_ activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Saripaar's Validator reports the outcome to the ValidationListener registered on
                // it, so the commit happens there.
                activity.formValidator.validate();
                break;
            case 1:
                if (activity.parentCols != null && activity.parentCols.length != 0) {
                    new ChoiceDialog(activity, "请选择", activity.parentCols, new CheckinCommitChoiceListener(activity, 0)).show();
                }
                break;
            default:
                if (activity.childCols != null && activity.childCols.length != 0) {
                    new ChoiceDialog(activity, "请选择", activity.childCols, new CheckinCommitChoiceListener(activity, 1)).show();
                }
                break;
        }
    }

}
