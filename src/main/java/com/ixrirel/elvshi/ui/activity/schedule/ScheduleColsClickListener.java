/*
 * Handles a choice in a list dialog for the fragment it holds, as chosen by where: 0 clears the
 * end date, 1 picks a type, 2 picks a child type, and any other value clears the start date.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.DialogInterface;

import com.ixrirel.elvshi.ui.activity.schedule.pojo.ScheduleCols;

public final class ScheduleColsClickListener implements DialogInterface.OnClickListener {

    public final int where;
    public final BaseFragment mThis;

    public ScheduleColsClickListener(MenuRightFragment_ mThis, int where) {
        this.where = where;
        this.mThis = mThis;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (where) {
            case 0:
                mThis.endDateEdit.setText("");
                break;
            case 1: {
                ScheduleCols sc = mThis.types[which];
                mThis.typeView.setText(sc.toString());
                mThis.typeView.setTag(sc);
                // Replaces the child list, so a later where-2 click, whose which indexes
                // childTypes, picks from this type's Children.
                mThis.childTypes = sc.Children;
            }
            break;
            case 2: {
                ScheduleCols sc = mThis.childTypes[which];
                mThis.childTypeView.setText(sc.toString());
                mThis.childTypeView.setTag(sc);
            }
            break;
            default:
                mThis.startDateEdit.setText("");
                break;
        }

    }

}
