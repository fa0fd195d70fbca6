/*
 * Opens ScheduleDetailActivity_ for the tapped row of a schedule list, passing the Schedule as the
 * "scheduleItem" extra with request code 1. Rows whose CalendarId is nonzero are ignored. The
 * adapter's items must be Schedule objects, or the cast fails.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;

public final class ScheduleItemClickListener
        implements AdapterView.OnItemClickListener {

    public final ScheduleListActivity_ activity;

    public ScheduleItemClickListener(ScheduleListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Schedule schedule = (Schedule) parent.getAdapter().getItem(position);
        // 系统日历中的事件不打开详情
        if (schedule.CalendarId == 0L) {
            Intent intent = new Intent(activity, ScheduleDetailActivity_.class);
            intent.putExtra("scheduleItem", schedule);
            activity.startActivityForResult(intent, 1, null);
        }
    }
}
