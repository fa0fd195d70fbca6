/*
 * Handles the filter drawer's two buttons by mode: 0 hides the keyboard and closes the drawer
 * without searching, and any other mode clears every filter field.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.view.View;

public final class FinanceFilterResetListener implements View.OnClickListener {
    public final int mode;
    public final MenuRightFragment fragment;

    public FinanceFilterResetListener(MenuRightFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.activity.hideKeyBord(view);
                fragment.searchHelper.getDrawerLayout().closeDrawers();
                break;
            default:
                fragment.financeTypeEdit.setText("");
                // Tags are cleared along with the text because MenuRightClickListener builds the
                // search IDs from the tags, turning a null tag into "". The subtype field is
                // hidden, as it is after choosing a category without children.
                fragment.financeTypeEdit.setTag(null);
                fragment.financeSubTypeEdit.setText("");
                fragment.financeSubTypeEdit.setTag(null);
                fragment.financeSubTypeEdit.setVisibility(View.GONE);
                fragment.payTypeEdit.setText("");
                fragment.payTypeEdit.setTag(null);
                fragment.keywordEdit.setText("");
                fragment.startDateEdit.setText("");
                fragment.endDateEdit.setText("");
                break;
        }
    }
}
