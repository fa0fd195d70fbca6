/*
 * Applies a choice-dialog pick to a lawyer list's filters. Type 0 sets the specialty label and
 * specialtyId, and any other type sets the work-year label and yearId; each then reloads from page
 * 1.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.YesNo;

public final class YesNoPickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LawyerListFragment owner;

    /**
     * The constructor accepts only CooperationLawyerFragment but keeps it as the base type, since
     * the fields it touches live there.
     */
    public YesNoPickListener(CooperationLawyerFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                // which is a dialog index, not an id; for example which 3 selects the entry with
                // id 15.
                YesNo o = owner.specialtyOptions[which];
                owner.zylyText.setText(o.text);
                owner.specialtyId = o.id;

                owner.reload();
                break;
            }
            default: {
                // Index 0 here restores the no-limit work-year entry, whose id is 0.
                YesNo o = owner.workYearOptions[which];
                owner.zynxText.setText(o.text);
                owner.yearId = o.id;

                owner.reload();
                break;
            }
        }
    }
}
