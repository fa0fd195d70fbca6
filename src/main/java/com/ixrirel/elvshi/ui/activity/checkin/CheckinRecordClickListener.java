/*
 * Handles the record screen's two buttons. Type 0 closes the screen. Any other type opens the
 * filter drawer at the end edge and sets the right-side drawer's lock mode to unlocked.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class CheckinRecordClickListener implements View.OnClickListener {

    public final int type;
    public final CheckinRecordActivity activity;

    public CheckinRecordClickListener(CheckinRecordActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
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
