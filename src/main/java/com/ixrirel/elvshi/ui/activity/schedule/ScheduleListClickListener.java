/*
 * Handles three buttons of ScheduleListActivity by mode. 0 finishes the activity, 1 starts
 * ScheduleAddActivity_ for result with request code 1, and any other value opens the right drawer.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import formats.DateFormatter;
import androidx.core.view.GravityCompat;

public final class ScheduleListClickListener
        implements View.OnClickListener {

    public final ScheduleListActivity activity;
    public final int mode;

    public ScheduleListClickListener(ScheduleListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1: {
                Intent intent = new Intent(activity, ScheduleAddActivity_.class);
                // The date string is the year and month of activity.today plus the grid's selected
                // day number without padding, so day 5 appends "5", not "05".
                intent.putExtra("selectedDate", DateFormatter.format("yyyy-MM-", activity.today.getTime()) + activity.calendarGrid.getSelectedDay().day);
                activity.startActivityForResult(intent, 1, null);
            }
            break;
            default:
                activity.drawerLayout.openDrawer(GravityCompat.END);
                // Unlocking lets the open drawer be swiped closed; ScheduleDrawerListener locks it
                // again once it closes.
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                break;
        }
    }
}
