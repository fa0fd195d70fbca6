/*
 * Serves four single-choice dialogs on CooperationPublishActivity, with index choosing the option
 * array: 0 uses deptList, 1 priceTypeOptions, 2 areaList, and any other value typeOptions. The
 * clicked position picks the option. Its text is shown in the matching field, and the option
 * itself is stored as that field's tag so other code, such as the price rule, can read it back.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.JdDwCols;
import com.ixrirel.elvshi.pojo.YesNo;

public final class CooperationPublishDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    
    public final CooperationPublishActivity publishActivity;
    
    /**
     * Takes the CooperationPublishActivity_ subclass but keeps it under its base type.
     */
    public CooperationPublishDialogListener(CooperationPublishActivity_ activity, int index) {
        this.index = index;
        this.publishActivity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CooperationPublishActivity activity = publishActivity;
        switch (index) {
            case 0:
                // Position i must be valid for the array, whose order must match the dialog's
                // items.
                JdDwCols jdDwCols = activity.deptList[i];
                activity.deptEdit.setValueStr(jdDwCols.Title);
                activity.deptEdit.setTag(jdDwCols);
                break;
            
            case 1:
                YesNo yesNo = activity.priceTypeOptions[i];
                activity.priceType.setValueStr(yesNo.text);
                activity.priceType.setTag(yesNo);
                // The price type and type choices also pass their id to the activity's update
                // methods.
                activity.updatePriceVisibility(yesNo.id);
                break;
            
            case 2:
                jdDwCols = activity.areaList[i];
                activity.areaEdit.setValueStr(jdDwCols.Title);
                activity.areaEdit.setTag(jdDwCols);
                break;
            
            default:
                yesNo = activity.typeOptions[i];
                activity.colsTitle.setValueStr(yesNo.text);
                activity.colsTitle.setTag(yesNo);
                activity.updateCategoryVisibility(yesNo.id);
                break;
        }
    }
}
