/*
 * Tests that drive the schedule screens through the inherited host, by view id or label, and check
 * three things: the app's lists, its local table, and the phone calendar provider registered in
 * setUp. phoneEvents flattens that provider into one string, so each test can assert that an event
 * title is present or absent there. Every test except lunarNamesOfKnownDays begins with
 * openSchedule. The provider is created before each test and shut down in closeHost after the base
 * teardown.
 */
package com.ixrirel.elvshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The schedule (日历) from the 办公 grid, and its sync into the phone calendar. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest extends JobTestBase {

    /**
     * Kept as a field only so closeHost can shut down the provider that setUp registered.
     */
    private DeviceParts.CalendarProvider calendar;

    @Before
    public void setUp() throws Exception {
        calendar = Robolectric.setupContentProvider(DeviceParts.CalendarProvider.class, "com.android.calendar");
        // The sync task is kept in a static field, with the context of the app that made it.
        app.sync.CalendarSync.instance = null;
    }

    @Override
    public void closeHost() {
        // The base teardown runs first, so the provider is still registered while the host closes.
        super.closeHost();
        calendar.shutdown();
    }

    /** Signs in as a firm user and opens the office grid's 日历 entry. */
    private void openSchedule() {
        // Signing in comes before the office grid, because the grid entry is only reached from the
        // signed-in home screen.
        host.signIn("13800000002");
        host.office("日历");
    }

    private static String text(View v) {
        // Throws ClassCastException if the found view is not a TextView.
        return ((TextView) v).getText().toString();
    }

    /** Title, calendar and reminder minutes of each event in the phone's calendar. */
    private String phoneEvents() {
        // Builds one entry per event, as title@calendar_id, then ~minutes for each reminder, then
        // '|'. For example, an event titled A in calendar 2 with one 30-minute reminder gives
        // A@2~30|.
        StringBuilder sb = new StringBuilder();
        android.content.ContentResolver resolver = AppHost.app().getContentResolver();
        // Sorting by _id keeps events in insertion order, so the string is the same on repeated
        // calls when nothing has changed.
        try (Cursor c = resolver.query(Uri.parse("content://com.android.calendar/events"), null, null, null, "_id")) {
            while (c.moveToNext()) {
                long id = c.getLong(c.getColumnIndexOrThrow("_id"));
                sb.append(c.getString(c.getColumnIndexOrThrow("title"))).append('@')
                        .append(c.getLong(c.getColumnIndexOrThrow("calendar_id")));
                // One reminders query per event, filtered by event_id. An event with no reminders
                // adds nothing between its calendar id and the '|'.
                try (Cursor r = resolver.query(Uri.parse("content://com.android.calendar/reminders"), null,
                        "event_id = ?", new String[] {String.valueOf(id)}, null)) {
                    while (r.moveToNext()) {
                        sb.append('~').append(r.getInt(r.getColumnIndexOrThrow("minutes")));
                    }
                }
                sb.append('|');
            }
        }
        return sb.toString();
    }

    @Test
    public void monthShowsServerAndPhoneEventsAndTurns() {
        // An event today in the phone's own calendar.
        android.content.ContentResolver resolver = AppHost.app().getContentResolver();
        ContentValues ev = new ContentValues();
        // The event starts now so it falls on today, the day the month view selects on opening.
        // 3600_000 ms makes it last one hour.
        long now = System.currentTimeMillis();
        ev.put("calendar_id", 1);
        ev.put("title", "体检");
        ev.put("dtstart", now);
        ev.put("dtend", now + 3600_000L);
        resolver.insert(Uri.parse("content://com.android.calendar/events"), ev);

        openSchedule();
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1: July gives 6 + 1 = 7.
        String month = today.get(java.util.Calendar.YEAR) + "年" + (today.get(java.util.Calendar.MONTH) + 1) + "月";
        assertEquals(month, text(host.find("title")));
        // The selected day (today) lists the phone's event.
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("体检"));
        // The firm's events went into the app's own calendar, each with its reminder.
        assertTrue(phoneEvents(), phoneEvents().contains("张三借贷案一审开庭@") && phoneEvents().contains("~30"));

        // Calendar.add rolls the year over as well, so from December the expected title becomes
        // January of the next year.
        host.tap("next");
        today.add(java.util.Calendar.MONTH, 1);
        assertEquals(today.get(java.util.Calendar.YEAR) + "年" + (today.get(java.util.Calendar.MONTH) + 1) + "月",
                text(host.find("title")));
        // One tap back must return to the starting month's title.
        host.tap("previous");
        assertEquals(month, text(host.find("title")));
    }

    @Test
    public void addedEventShowsInTheMonthAndThePhoneCalendar() {
        openSchedule();
        // The form opens with the 开庭 type, which requires collaborators, so one is picked through
        // xtry before sending.
        host.tap("base_right_btn");
        assertEquals("开庭", text(host.find("rcnx")));
        host.type("rcmc", "律所例会");
        host.type("rcms", "讨论新案");
        host.tap("xtry");
        // Takes the first entry of the picker dialog, then confirms. The chosen name must then
        // show in xtry.
        host.item("select_dialog_listview", 0);
        host.tap("确定");
        assertEquals("张伟", text(host.find("xtry")));
        host.tap("button1");
        // Reads the JobList2 row whose Title is the new event's name and checks that the
        // collaborator landed in UserListTxt.
        assertEquals("张伟", AppHost.row("JobList2", "Title", "律所例会").get("UserListTxt").getAsString());
        assertEquals(com.ixrirel.elvshi.ui.activity.schedule.ScheduleListActivity_.class, host.current().getClass());
        // Once: the app's own calendar, where it went too, is not read back.
        assertEquals(host.listTexts("list"), 1, host.listTexts("list").split("律所例会", -1).length - 1);
        assertTrue(phoneEvents(), phoneEvents().contains("律所例会@"));
    }

    @Test
    public void requiredFieldsDependOnTheEventType() {
        openSchedule();
        host.tap("base_right_btn");
        // Sending the empty form must flag rcmc first.
        host.tap("button1");
        assertEquals("事件名称不能为空", String.valueOf(((TextView) host.find("rcmc")).getError()));
        host.type("rcmc", "会见当事人");
        host.type("rcms", "看守所会见");
        host.tap("button1");
        // 开庭 needs collaborators.
        assertEquals("协同人员不能为空", String.valueOf(((TextView) host.find("xtry")).getError()));
        // 会见 does not ask for them: its row goes and the form is sent.
        host.tap("rcnx");
        // Entry 1 of the type dialog switches the form. gznb then shows the name, and xtry is
        // removed, so find returns null.
        host.item("select_dialog_listview", 1);
        assertEquals("会见当事人", text(host.find("gznb")));
        assertEquals(null, host.find("xtry"));
        host.tap("button1");
        assertEquals(com.ixrirel.elvshi.ui.activity.schedule.ScheduleListActivity_.class, host.current().getClass());
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("会见当事人"));
    }

    @Test
    public void searchFromTheDrawerListsEventsByDate() {
        openSchedule();
        host.tap("base_right_txt");
        host.type("rcmc", "开庭");
        host.tap("搜索");
        assertEquals(com.ixrirel.elvshi.ui.activity.schedule.ScheduleSearchActivity_.class, host.current().getClass());
        // A search row joins date, start time, end time and title with '|', with a trailing
        // separator.
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("2025-07-15|09:30|11:30|张三借贷案一审开庭|"));
        // Events whose name lacks the search term are left out of the results.
        assertFalse(host.listTexts("list"), host.listTexts("list").contains("会见杭州某科技公司法务"));
    }

    @Test
    public void viewAndDeleteAnEventAlsoLeavesThePhoneCalendar() {
        openSchedule();
        assertTrue(phoneEvents(), phoneEvents().contains("张三借贷案一审开庭@"));
        host.tap("base_right_txt");
        host.type("rcmc", "张三借贷案");
        host.tap("搜索");
        // Opening the row shows the event's detail, where xgaj holds the related case.
        host.tapRow("list", "张三借贷案一审开庭");
        assertEquals("民间借贷纠纷", text(host.find("xgaj")));
        // On the detail screen, base_right_txt starts the delete and 确定 confirms it.
        host.tap("base_right_txt");
        host.tap("确定");
        assertFalse(host.listTexts("list"), host.listTexts("list").contains("张三借贷案一审开庭"));
        // The phone calendar is checked only after going back.
        host.back();
        assertTrue(phoneEvents(), !phoneEvents().contains("张三借贷案一审开庭"));
    }

    @Test
    public void editedEventIsUpdatedInThePhoneCalendar() {
        openSchedule();
        host.tap("base_right_txt");
        host.type("rcmc", "张三借贷案");
        host.tap("搜索");
        host.tapRow("list", "张三借贷案一审开庭");
        host.tap("base_right_btn");
        assertEquals("张三借贷案一审开庭", text(host.find("rcmc")));
        // Edits the name in place through the same form that adding uses.
        host.type("rcmc", "张三借贷案一审开庭改期");
        host.tap("button1");
        assertEquals("张三借贷案一审开庭改期", text(host.find("rcmc")));
        host.back();
        assertTrue(host.listTexts("list"), host.listTexts("list").contains("张三借贷案一审开庭改期"));
        host.back();
        // The trailing @ is needed because the old title is a prefix of the new one: contains on
        // the old title alone would also match the renamed event.
        assertTrue(phoneEvents(), phoneEvents().contains("张三借贷案一审开庭改期@")
                && !phoneEvents().contains("张三借贷案一审开庭@"));
    }

    /** The month grid's lunar names: festivals, month names on a lunar month's first day, and day names. */
    @Test
    public void lunarNamesOfKnownDays() {
        // Each pair is a date and the name expected for that day in the month grid's lunar field.
        String[][] days = {{"2024-02-10", "春节"}, {"2023-09-29", "中秋节"}, {"2024-03-10", "二月"},
                {"2024-03-01", "廿一"}, {"2024-02-12", "初三"}, {"2025-12-25", "圣诞节"}, {"2024-06-10", "端午节"}};
        for (String[] d : days) {
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTime(app.util.misc.DateUtil.parse(d[0], "yyyy-MM-dd"));
            // The assertion message is the date, so a failure names the day that went wrong.
            assertEquals(d[0], d[1], new com.ixrirel.elvshi.ui.activity.schedule.pojo.Day(cal, 0).luli);
        }
    }
}
