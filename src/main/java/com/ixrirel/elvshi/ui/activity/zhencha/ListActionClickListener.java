/*
 * Handles two clicks on the list screen: type 0 closes it, and any other type opens the end-side
 * drawer and unlocks the right-edge drawer.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ListActionClickListener implements View.OnClickListener {
    public final int type;
    public final ZhenChaListActivity activity;

    public ListActionClickListener(ZhenChaListActivity zhenChaListActivity, int i) {
        this.type = i;
        this.activity = zhenChaListActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ZhenChaListActivity zhenChaListActivity = this.activity;
        switch (i) {
            case 0:
                int defaultValue = ZhenChaListActivity.DEFAULT_VALUE;
                zhenChaListActivity.finish();
                return;
            default:
                int checkedRadioButtonId = zhenChaListActivity.tabGroup.getCheckedRadioButtonId();
                zhenChaListActivity.drawerLayout.openDrawer(GravityCompat.END);
                // LOCK_MODE_UNLOCKED lets the user swipe the drawer, which an earlier lock may
                // have prevented.
                zhenChaListActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                return;
        }
    }
}
