/*
 * Handles the search screen's buttons. Mode 0 finishes ScheduleSearchActivity, and any other value
 * opens its end drawer and unlocks the right edge, which ScheduleDrawerListener locks again when
 * the drawer closes.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ScheduleSearchClickListener
        implements View.OnClickListener {

    public final ScheduleSearchActivity activity;
    public final int mode;

    public ScheduleSearchClickListener(ScheduleSearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                activity.drawerLayout.openDrawer(GravityCompat.END);
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                break;
        }
    }
}
