/*
 * Applies a pick from a ChoiceDialog list to the FinanceAdd3Activity form. The chosen item's text
 * goes into the field for display, and the item itself goes into the field's tag, where the submit
 * step later reads it. The mode is fixed at construction and selects which list and field the
 * `which` index refers to.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;

public final class FinanceAdd3ChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FinanceAdd3Activity activity;

    public FinanceAdd3ChoiceListener(FinanceAdd3Activity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FinanceCols categoryItem;
        // Mode 0 is the top-level category, 1 the payment method, and any other value the
        // subcategory; FinanceAdd3ClickListener builds them as 0, 1 and 2.
        switch (mode) {
            case 0:
                categoryItem = activity.columnList[which];
                activity.sznb.setText(categoryItem.toString());
                activity.sznb.setTag(categoryItem);
                // Only a category with children replaces the subcategory list and preselects its
                // first entry.
                if (categoryItem.Children != null) {
                    activity.financeColumns = categoryItem.Children;
                    activity.secondCategoryEdit.setText(activity.financeColumns[0].toString());
                    activity.secondCategoryEdit.setTag(activity.financeColumns[0]);
                }
                break;
            case 1:
                PayCols payCols = activity.payColumns[which];
                activity.zffs.setText(payCols.toString());
                activity.zffs.setTag(payCols);
                break;
            default:
                FinanceCols subCategoryItem = activity.financeColumns[which];
                activity.secondCategoryEdit.setText(subCategoryItem.toString());
                activity.secondCategoryEdit.setTag(subCategoryItem);
                break;
        }
    }
}
