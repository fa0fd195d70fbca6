/*
 * Connects ScheduleListActivity to two callbacks. showDayEvents puts a chosen day's schedules into
 * the event list, and accept receives whether calendar permission was granted. When permission is
 * granted it redraws the calendar and starts a CalendarSync job, skipping it while a sync is
 * running or when the stored last sync time falls on today's date. When permission is denied it
 * shows a toast.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import com.android.agnetty.utils.LogUtil;
import com.android.agnetty.utils.PrefUtil;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Day;

import java.util.Date;

import functions.Consumer;
import formats.DateFormatter;
import app.order.tabs.SelectListenerHub;
import app.sync.CalendarSync;
import app.sync.JobSyncTask;
import app.util.AppUtils;

public final class ScheduleSyncCallback implements Consumer, listener.EditorActionListener {

    public final ScheduleListActivity activity;

    public ScheduleSyncCallback(ScheduleListActivity activity){
        this.activity = activity;
    }
    @Override
    public void showDayEvents(Day day) {
        // A null events list shows as an empty list, since ScheduleListAdapter counts it as zero
        // rows.
        activity.events = day.events;
        activity.listAdapter.notifyDataSetChanged();
    }

    @Override
    public void accept(Object o) {
        // The argument must be a non-null Boolean; null would throw on unboxing.
        boolean isGranted = (Boolean) o;
        if(isGranted){
            //有权限
            activity.refreshCalendar();
            if (CalendarSync.instance == null) {
                // 创建同步实例时暂时清空当前的 hub
                SelectListenerHub current = SelectListenerHub.instance;
                SelectListenerHub.instance = null;
                CalendarSync.instance = new CalendarSync(activity.getApplicationContext());
                SelectListenerHub.instance = current;
            }
            JobSyncTask syncTask = CalendarSync.instance;
            if (syncTask.syncState > 0) {
                LogUtil.d("Demo日历同步正在执行中，请求忽略");
            } else {
                // 0 means no sync time was ever stored, so with no sync running the first call
                // always syncs.
                long lastSyncTime = PrefUtil.getLong(syncTask.context, "schedule_sync_time_key", 0L);
                if (lastSyncTime == 0L) {
                    syncTask.syncJobs();
                } else if (!DateFormatter.format("yyyy-MM-dd", new Date(lastSyncTime)).equals(DateFormatter.format("yyyy-MM-dd", new Date()))) {
                    syncTask.syncJobs();
                } else {
                    LogUtil.d("今日已同步");
                }
            }
        }else{
            // 权限被用户拒绝了

            AppUtils.showToast(activity, "开启读写日历权限，可以同步日程到手机上。");
        }
    }
}
