/*
 * Marks the logo image as selected only while the tab whose id equals tabTitles[2] is current, and
 * clears the mark for any other tab.
 */
package com.ixrirel.elvshi.ui.activity;

import android.widget.TabHost;

public final class HomeTabChangeListener implements TabHost.OnTabChangeListener {
    public final HomeActivity activity;

    public HomeTabChangeListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public final void onTabChanged(String tabId) {
        HomeActivity homeActivity = this.activity;
        homeActivity.logoImage.setSelected(tabId.equals(homeActivity.tabTitles[2]));
    }
}
