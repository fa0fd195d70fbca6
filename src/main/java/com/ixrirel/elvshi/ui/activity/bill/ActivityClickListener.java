/*
 * Click handler for list screens. Mode 0 closes the activity, and every other mode opens the
 * end-side drawer of the activity's drawerLayout and unlocks it on the right edge.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ActivityClickListener implements View.OnClickListener {

    private final int mode;

    private final ListActivityBase activity;

    public ActivityClickListener(ListActivityBase activity, int mode) {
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
                // Unlocking lifts any earlier lock on the right drawer, so it responds to swipes
                // again.
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                break;

        }
    }
}
