/*
 * Buttons of the job-log list. Mode 0 closes the list, mode 1 opens the add screen with request
 * code 1, and any other mode opens the filter drawer at the end edge.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class JobLogListClickListener implements View.OnClickListener {
    public final int mode;
    public final JobLogListActivity activity;


    public JobLogListClickListener(JobLogListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                Intent intent = new Intent(this.activity, JobLogAddActivity_.class);
                this.activity.startActivityForResult(intent, 1, null);
                break;
            default:
                // The drawer opens at GravityCompat.END but is unlocked with Gravity.RIGHT. These
                // are the same side only in left-to-right layouts.
                this.activity.drawerLayout.openDrawer(GravityCompat.END);
                this.activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
        }

    }
}
