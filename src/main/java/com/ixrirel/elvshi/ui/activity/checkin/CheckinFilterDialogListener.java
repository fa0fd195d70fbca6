/*
 * Applies choices from the filter dialogs of the check-in menu fragment, selected by type. Type 0
 * picks a case type and type 1 a sub-type. Types 2 and 3 clear the start or end date when a date
 * picker's neutral button is pressed. Picked items are stored as view tags so the apply step can
 * read their IDs later.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.content.DialogInterface;
import android.view.View;

import com.ixrirel.elvshi.pojo.CheckinCols;

public final class CheckinFilterDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final CheckinMenuFragment fragment;

    public CheckinFilterDialogListener(MenuRightFragment_ fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                // Choosing a case type loads its Children as the sub-type list and clears any
                // earlier sub-type, so the selected sub-type always comes from the current case
                // type. The sub-type field is hidden when there are no children.
                CheckinCols caseType = fragment.caseTypes[which];
                fragment.caseTypeView.setText(caseType.toString());
                fragment.caseTypeView.setTag(caseType);
                fragment.subTypes = caseType.Children;
                fragment.subTypeView.setText("");
                fragment.subTypeView.setTag(null);
                if (fragment.subTypes != null && fragment.subTypes.length > 0) {
                    fragment.subTypeView.setVisibility(View.VISIBLE);
                } else {
                    fragment.subTypeView.setVisibility(View.GONE);
                }
                break;
            case 1:
                // which indexes the array the dialog was built from, so subTypes must not be
                // replaced while that dialog is open.
                CheckinCols subType = fragment.subTypes[which];
                fragment.subTypeView.setText(subType.toString());
                fragment.subTypeView.setTag(subType);
                break;
            case 2:
                fragment.startDateView.setText("");
                break;
            default:
                fragment.endDateView.setText("");
                break;
        }
    }
}
