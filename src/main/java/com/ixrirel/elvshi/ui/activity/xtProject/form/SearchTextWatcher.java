/*
 * Leaves search mode once the search box is emptied, so the list shows the added and not-added
 * sections again. allUsers is not cleared here, but normal mode does not read it.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public final ProjectUsersFragment2 fragment;

    public SearchTextWatcher(ProjectUsersFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only an empty box triggers this; editing a non-empty query keeps the current results
        // until the next search action.
        if (s.length() == 0) {
            LawyerListAdapter2 adapter = fragment.adapter;
            adapter.searchMode = false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
