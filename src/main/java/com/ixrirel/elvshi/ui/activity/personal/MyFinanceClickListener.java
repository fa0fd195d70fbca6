/*
 * Handles clicks for MyFinanceActivity, and the type given at construction picks the action. Type
 * 0 finishes the activity. Any other type opens the end-side drawer and unlocks it.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class MyFinanceClickListener implements View.OnClickListener {

    public final int type;
    public final MyFinanceActivity activity;

    public MyFinanceClickListener(MyFinanceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MyFinanceActivity activity = this.activity;
        switch (type) {
        case 0:
            int defaultflag = MyFinanceActivity.RESERVED;
            activity.finish();
            return;

        // Every type other than 0 lands here, so an unexpected value opens the drawer rather than
        // failing.
        default:
            activity.drawerLayout.openDrawer(GravityCompat.END);
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
            return;
        }
    }
}
