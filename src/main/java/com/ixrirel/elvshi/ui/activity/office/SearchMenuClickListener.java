/*
 * Click handler for the search side menu. Action 0 closes the drawer and sends the keyword and the
 * chosen search type to the customer list of the selected tab. Any other action opens the
 * search-type chooser.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.TSearchType;

import app.callbacks.DialogClickHandler;
import dialog.ChoiceDialog;

public final class SearchMenuClickListener implements View.OnClickListener {
    public final int action;
    public final SearchMenuFragment parentFragment;


    public SearchMenuClickListener(SearchMenuFragment parentFragment, int action) {
        this.action = action;
        this.parentFragment = parentFragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                CustomListActivity activity = parentFragment.customListActivity;
                activity.hideKeyBord(parentFragment.keywordInput);
                activity.drawerLayout.closeDrawers();
                // The conditions are the keyword and the type id as a string, e.g. "abc" with the
                // type whose id is 4 gives {"abc", "4"}; the search-type input's tag must hold a
                // TSearchType.
                String[] conditions = {parentFragment.keywordInput.getText().toString(),
                        ((TSearchType) parentFragment.searchTypeInput.getTag()).id + ""};
                int checkedRadioButtonId = activity.tabGroup.getCheckedRadioButtonId();
                CustomerListFragment[] fragments = activity.fragments;
                // Search in the list of the currently selected tab
                if (checkedRadioButtonId == R.id.button1) {
                    fragments[0].search(conditions);
                } else {
                    fragments[1].search(conditions);
                }
                break;
            }
            default:
                new ChoiceDialog(parentFragment.customListActivity, "检索方式", SearchMenuFragment.searchTypes,
                        new DialogClickHandler(parentFragment, 15)).show();
                break;
        }
    }
}
