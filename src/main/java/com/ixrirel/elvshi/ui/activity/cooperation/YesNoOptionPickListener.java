/*
 * Applies a choice-dialog pick to CooperationTaskListFragment. Type 0 updates the colsTypes filter
 * and any other type the orderTypes filter; each sets the label text and the id, then reloads from
 * the first page.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.YesNo;

public final class YesNoOptionPickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final CooperationTaskListFragment owner;

    public YesNoOptionPickListener(CooperationTaskListFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                // which is an index into the array, so the dialog must list its items in the same
                // order as colsTypes.
                YesNo o = owner.colsTypes[which];
                owner.colsTypeView.setText(o.text);
                owner.colsId = o.id;

                owner.reload();
                break;
            }
            default: {
                // Same index rule here, with orderTypes.
                YesNo o = owner.orderTypes[which];
                owner.orderTypeView.setText(o.text);
                owner.orderTypeId = o.id;

                owner.reload();
                break;
            }
        }
    }
}
