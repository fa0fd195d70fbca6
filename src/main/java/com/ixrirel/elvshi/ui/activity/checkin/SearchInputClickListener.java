/*
 * Handles the search and clear buttons on the location search screen. Type 0 stores the typed
 * keyword, requests a location, hides the keyboard and shows progress. Any other type empties the
 * field and the keyword, then requests a location again without showing progress. In both cases
 * the keyword is stored before requestLocation is called.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.view.View;

public final class SearchInputClickListener implements View.OnClickListener {

    public final int type;
    public final WeiTiaoActivity_ activity;

    public SearchInputClickListener(WeiTiaoActivity_ activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.searchKeyword = activity.searchEdit.getText().toString();
                activity.requestLocation();
                activity.hideKeyBord(activity.searchEdit);
                activity.showProgress();
                break;
            default:
                activity.searchEdit.setText("");
                activity.searchKeyword = "";
                activity.requestLocation();
                break;
        }
    }
}
