package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.EditText;

import app.casedetail2.ActivityClickListener;

/**
 * The customer search drawer ("客户检索") of the customer list: a keyword and the search type.
 * CustomMenuRightFragment_ binds the views and calls setupViews.
 */
public class CustomMenuRightFragment extends SearchMenuFragment {

    public EditText searchEditText;
    public EditText sortEditText;

    public void setupViews() {
        keywordInput = searchEditText;
        searchTypeInput = sortEditText;
        customListActivity = (CustomListActivity) getActivity();
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 9));
        titleView.setText("客户检索");
        searchTypeInput.setText(searchTypes[0].toString());
        searchTypeInput.setTag(searchTypes[0]);
    }

    /** The search button: searches the current tab's list. */
    public void onBackClick(View view) {
        new SearchMenuClickListener(this, 0).onClick(view);
    }

    public void onSortClick(View view) {
        new SearchMenuClickListener(this, 1).onClick(view);
    }
}
