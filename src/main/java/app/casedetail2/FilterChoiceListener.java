/*
 * Applies a choice from a single-choice dialog to one field of the search form, picked by mode.
 * The field's text is set to the chosen item's label, and its tag to the item itself for the
 * search to read later.
 */
package app.casedetail2;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.mycase.MenuRightFragment_;

public final class FilterChoiceListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SearchFormFragment fragment;

    /**
     * Accepts MenuRightFragment_ but stores it as SearchFormFragment, so that type must extend it.
     */
    public FilterChoiceListener(MenuRightFragment_ fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        switch (mode) {
            case 0:
                YesNo item = SearchFormFragment.searchTypes[position];
                fragment.typeInput.setText(item.toString());
                fragment.typeInput.setTag(item);
                break;
            // Mode 1 writes the approval states into stateInput, while the default mode writes
            // choiceOptions into auditInput.
            case 1:
                item = SearchFormFragment.auditStates[position];
                fragment.stateInput.setText(item.toString());
                fragment.stateInput.setTag(item);
                break;
            case 2:
                // colsOptions is an instance array that must be filled before the dialog opens,
                // unlike the static option arrays.
                CaseCols colItem = fragment.colsOptions[position];

                fragment.colsInput.setText(colItem.toString());
                fragment.colsInput.setTag(colItem);
                break;
            default:
                // choiceOptions starts as ten null slots, so the chosen slot must be filled before
                // this runs or toString throws.
                item = SearchFormFragment.choiceOptions[position];
                fragment.auditInput.setText(item.toString());
                fragment.auditInput.setTag(item);
                break;
        }
    }
}
