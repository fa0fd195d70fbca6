/*
 * Handles the two buttons of the search form drawer. Mode 0 hides the keyboard and closes the
 * drawer. Every other mode resets the form fields.
 */
package app.casedetail2;

import android.view.View;

public final class ClearFormClickListener implements View.OnClickListener {

    public final int mode;
    public final SearchFormFragment fragment;

    public ClearFormClickListener(SearchFormFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                fragment.activity.hideKeyBord(fragment.nameInput);
                fragment.hostHelper.getDrawerLayout().closeDrawers();
                break;
            default:
                fragment.nameInput.setText("");
                // The type field goes back to the first search type, with its tag set, instead of
                // being emptied. The other pickers clear both text and tag, because their tags
                // hold the chosen item read by the search.
                fragment.typeInput.setText(SearchFormFragment.searchTypes[0].toString());
                fragment.typeInput.setTag(SearchFormFragment.searchTypes[0]);
                fragment.colsInput.setText("");
                fragment.colsInput.setTag(null);
                fragment.auditInput.setText("");
                fragment.auditInput.setTag(null);
                fragment.stateInput.setText("");
                fragment.stateInput.setTag(null);
                break;
        }
    }
}
