/*
 * Handles the response of a network request in one of two ways, chosen by mode. With mode 0 it
 * rebuilds every Day of ScheduleListActivity from the server's schedules. If READ_CALENDAR is
 * granted, it then merges in device calendar events that overlap the given year and month, and
 * finally refreshes the grid adapter. With any other mode, the year and month fields carry a list
 * position and a task state. In that case the returned XtProjectTask replaces that row of
 * XtProjectTaskListActivity, the stage and project finished counts each move by one, and both are
 * set as the activity result.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Day;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskListActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.misc.CalendarAccountManager;
import compat.AppConstants;
import formats.DateFormatter;

public final class ScheduleLoadListener extends AgnettyFutureListener {

    public final BaseActivity activity;
    public final int year;
    public final int month;
    /**
     * month is 1-based in mode 0; in other modes year is an adapter position and month is a task
     * state, where 2 counts as finished.
     */
    public final int mode;

    public ScheduleLoadListener(BaseActivity activity, int year, int month, int mode){
        this.mode = mode;
        this.activity = activity;
        this.year = year;
        this.month = month;
    }

    @Override
    public void onComplete(AgnettyResult result) {
        // The result must carry an AppResponse; Status 0 marks success in both branches.
        AppResponse res = (AppResponse)result.getAttach();
        switch (mode) {
            case 0: {
                ScheduleListActivity listActivity = (ScheduleListActivity) activity;
                // Status 0 replaces each day's schedules with the server list and any other status
                // only clears them.
                if (res.Status == 0) {
                    List<Schedule> list = res.resultsToList(Schedule.class);
                    //重置日程
                    for (Day day : listActivity.days) {
                        // Clearing before re-adding means a Day with no matching schedule ends
                        // with events null, which the adapters read as empty.
                        day.events = null;
                        for (Schedule s : list) {
                            // Each schedule is tested against every day, so one that spans several
                            // days is added to each of them.
                            if (s.inSchedule(year, month, day)) {
                                day.addSchedule(s);
                            }
                        }
                    }
                } else {
                    //重置日程
                    for (Day day : listActivity.days) {
                        day.events = null;
                    }
                }
                // 合并手机系统日历中本月的事件
                if (AppConstants.checkSelfPermission(listActivity, "android.permission.READ_CALENDAR") == 0) {
                    ContentResolver contentResolver = listActivity.getContentResolver();
                    Uri uri = CalendarContract.Calendars.CONTENT_URI;
                    String[] calendarProjection = {"_id", "calendar_displayName", "account_name", "account_type",
                            "calendar_access_level", "visible", "ownerAccount"};
                    CalendarAccountManager.getInstance();
                    // Calendars are limited by access level and by excluding one owner account,
                    // which the selection argument fills into the ? placeholder.
                    Cursor cursor = contentResolver.query(uri, calendarProjection,
                            "calendar_access_level>=700 AND ownerAccount <> ?", new String[]{"admin@lawapp.example"},
                            "");
                    String calendarFilter;
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int count = cursor.getCount();
                        int[] calendarIds = new int[count];
                        for (int i = 0; i < count; i++) {
                            // Column 0 is _id in the projection order; the other columns are read
                            // only for the debug log.
                            calendarIds[i] = cursor.getInt(0);
                            String accountName = cursor.getString(2);
                            String accountType = cursor.getString(3);
                            String accessLevel = cursor.getString(4);
                            String visible = cursor.getString(5);
                            String ownerAccount = cursor.getString(6);
                            LogUtil.d("---accountName: " + accountName + "\t\taccountType: " + accountType
                                    + "\t\taccessLevel: " + accessLevel + "\t\tvisible: " + visible
                                    + "\t\townerAccount:" + ownerAccount);
                            cursor.moveToNext();
                        }
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < count; i++) {
                            builder.append(calendarIds[i]);
                            builder.append(",");
                        }
                        // Removes the trailing comma, so ids 3, 5 and 9 become "3,5,9".
                        int length = builder.length();
                        if (length >= 1) {
                            builder.delete(length - 1, length);
                        }
                        calendarFilter = " AND (calendar_id IN (" + builder.toString() + "))";
                    } else {
                        // With no matching calendar the filter is empty, and the event query below
                        // is not restricted by calendar_id.
                        calendarFilter = "";
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    String[] eventProjection = {"calendar_id", "title", "description", "dtstart", "dtend", "allDay",
                            "displayColor"};
                    String[] selectionArgs = new String[2];
                    Calendar calendar = Calendar.getInstance();
                    // Calendar months are zero-based, hence month - 1: month 3 becomes index 2,
                    // and the range starts at midnight on the first day in local time.
                    calendar.set(year, month - 1, 1, 0, 0, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    Long monthStart = calendar.getTimeInMillis();
                    // Adding one month rolls the year, so month 12 ends at the start of the next
                    // January.
                    calendar.add(Calendar.MONTH, 1);
                    Long monthEnd = calendar.getTimeInMillis();
                    // An event overlaps the month when it starts before monthEnd and ends after
                    // monthStart, so events crossing either boundary are kept.
                    String selection = "((dtstart<?) AND (dtend>?) AND (deleted=0)" + calendarFilter + ")";
                    selectionArgs[0] = monthEnd.toString();
                    selectionArgs[1] = monthStart.toString();
                    Cursor eventCursor = listActivity.getContentResolver()
                            .query(CalendarContract.Events.CONTENT_URI, eventProjection, selection, selectionArgs, "dtstart ASC");
                    if (eventCursor != null) {
                        eventCursor.moveToFirst();
                        int count = eventCursor.getCount();
                        List<Schedule> calendarEvents = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            Schedule schedule = new Schedule();
                            // Device events keep their calendar_id, and whenever it is nonzero,
                            // ScheduleListAdapter shows them with the timed or all-day layouts and
                            // ScheduleItemClickListener ignores taps on them.
                            schedule.CalendarId = eventCursor.getLong(0);
                            schedule.Title = eventCursor.getString(1);
                            schedule.Des = eventCursor.getString(2);
                            long begin = eventCursor.getLong(3);
                            // Times are formatted as yyyy-MM-dd HH:mm:ss so that the adapter's
                            // substring(11, 16) extracts HH:mm.
                            schedule.BegTime = DateFormatter.format("yyyy-MM-dd HH:mm:ss", new Date(begin));
                            long end = eventCursor.getLong(4);
                            schedule.EndTime = DateFormatter.format("yyyy-MM-dd HH:mm:ss", new Date(end));
                            schedule.AllDay = eventCursor.getInt(5);
                            schedule.displayColor = eventCursor.getInt(6);
                            eventCursor.moveToNext();
                            calendarEvents.add(schedule);
                        }
                        eventCursor.close();
                        // Device events are appended to days that already hold the server
                        // schedules, since events is not reset in this pass.
                        for (Day day : listActivity.days) {
                            for (Schedule s : calendarEvents) {
                                if (s.inSchedule(year, month, day)) {
                                    day.addSchedule(s);
                                }
                            }
                        }
                    }
                }
                // This runs even when the permission is missing or a query returns null, so
                // cleared days are still redrawn.
                listActivity.gridAdapter.notifyDataSetChanged();
            }
            break;
            default: {
                if (res.Status == 0) {
                    XtProjectTask data = res.resultsToObject(XtProjectTask.class);

                    XtProjectTaskListActivity listActivity = (XtProjectTaskListActivity) activity;
                    XtProjectTaskAdapter adapter = listActivity.adapter;
                    // year is the adapter position including header rows, so headerCount is
                    // subtracted to get the list index: position 3 with one header replaces
                    // taskList[2].
                    adapter.activity.taskList.set(year - adapter.headerCount, data);
                    adapter.notifyItemChanged(year);

                    // month 2 counts as a task just finished; any other value takes one finished
                    // count away from both the stage and the project.
                    if (month == 2) {
                        listActivity.stage.FinishedTaskCount++;
                        listActivity.project.FinishedTaskCount++;
                    } else {
                        listActivity.stage.FinishedTaskCount--;
                        listActivity.project.FinishedTaskCount--;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("xtItem", listActivity.project);
                    intent.putExtra("stageItem", listActivity.stage);
                    // Result code 102 hands the updated project and stage back to the activity
                    // that started this one.
                    listActivity.setResult(102, intent);
                }
            }
            break;
        }
    }

    @Override
    public void onStart(AgnettyResult result) {

    }

    @Override
    public void onException(AgnettyResult result) {

    }
}
