/*
 * Applies clicks from the filter drawer's dialogs to MenuRightFragment by mode: 0 and 1 clear the
 * start or end date, 2 selects a payment method, 3 a category, and any other value a subcategory.
 * A selection puts the item's text in the field and the item itself in the field's tag, where
 * MenuRightClickListener reads it for the search.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.content.DialogInterface;
import android.view.View;

import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;

/**
 * 选择对话框Click Listener
 */
public final class FinanceFilterDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MenuRightFragment fragment;

    public FinanceFilterDialogListener(MenuRightFragment_ fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Modes 0 and 1 act as the date pickers' neutral clear button, so `which` is
                // ignored.
                fragment.startDateEdit.setText("");
                break;
            case 1:
                fragment.endDateEdit.setText("");
                break;
            case 2:
                PayCols payCols = fragment.payTypes[which];
                fragment.payTypeEdit.setText(payCols.toString());
                fragment.payTypeEdit.setTag(payCols);
                break;
            case 3:
                FinanceCols financeCols = fragment.financeTypes[which];
                fragment.financeTypeEdit.setText(financeCols.toString());
                fragment.financeTypeEdit.setTag(financeCols);
                // The category's children become the subtype list and the subtype field is shown.
                // The current subtype text and tag are cleared, and a category without
                // children empties the list and hides the field.
                fragment.financeSubTypeEdit.setText("");
                fragment.financeSubTypeEdit.setTag(null);
                if (financeCols.Children != null) {
                    fragment.financeSubTypes = financeCols.Children;
                    fragment.financeSubTypeEdit.setVisibility(View.VISIBLE);
                } else {
                    // An empty array rather than null keeps the subtype list usable by the subtype
                    // dialog, which MenuRightClickListener opens without a null check.
                    fragment.financeSubTypes = new FinanceCols[0];
                    fragment.financeSubTypeEdit.setVisibility(View.GONE);
                }
                break;
            default:
                // `which` indexes the list set by the last category choice.
                FinanceCols subTypeItem = fragment.financeSubTypes[which];
                fragment.financeSubTypeEdit.setText(subTypeItem.toString());
                fragment.financeSubTypeEdit.setTag(subTypeItem);
                break;
        }
    }
}
