/*
 * Applies a choice from one of two list dialogs on a project list fragment: type 0 picks a column
 * from colsArray, and any other type picks an order from orderTypeArray. Either way, the chosen
 * label is shown, the matching id is stored as the filter, and the list is refreshed.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.XtCols;
import com.ixrirel.elvshi.pojo.YesNo;

public final class XtColsYesNoDialogListener implements DialogInterface.OnClickListener {
    public final XtProjectListBaseFragment activity;
    public final int type;

    public XtColsYesNoDialogListener(XtProjectListFragment xtProjectListFragment, int type) {
        this.type = type;
        this.activity = xtProjectListFragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                // which is the tapped row index, so it must lie within colsArray, or
                // orderTypeArray in the other branch.
                XtCols xtCols = this.activity.colsArray[which];
                this.activity.colsTypeText.setText(xtCols.Title);
                this.activity.bigCols = xtCols.ID;
                this.activity.refresh();
                return;
            default:
                YesNo yesNo = this.activity.orderTypeArray[which];
                this.activity.orderTypeText.setText(yesNo.text);
                this.activity.timeType = yesNo.id;
                this.activity.refresh();
                return;
        }
    }

}
