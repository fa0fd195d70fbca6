/*
 * Handles the finance list screen's clicks: mode 0 closes the screen, and any other mode opens the
 * end-side filter drawer.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 点击事件统一处理
 *
 */
public final class FinanceListClickListener implements View.OnClickListener {
    public final int mode;
    public final FinanceListActivity activity;

    public FinanceListClickListener(FinanceListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                activity.drawerLayout.openDrawer(GravityCompat.END);
                // Unlocking the right drawer lets it also be swiped closed.
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                break;
        }
    }
}
