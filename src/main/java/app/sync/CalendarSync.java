/*
 * Reconciles the app's device calendar with a list of server schedules in three passes. The first
 * pass reads every event in the app's calendar, along with its first reminder. The second pass
 * rewrites matched events whose contents differ and deletes unmatched events that are not flagged
 * deleted. The third pass inserts the schedules left without an event. Matching compares
 * Schedule.ID with the value read from the event's sync_data1 column. The syncState flag, which
 * JobSyncTask.syncJobs sets to 1, is reset to 0 once all passes finish.
 */
package app.sync;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.CalendarEvent;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;

import app.util.misc.CalendarAccountManager;

import java.util.ArrayList;
import java.util.List;

/** 自动同步到系统日历 */
public final class CalendarSync extends JobSyncTask {
	public static CalendarSync instance;

	/**
	 * The schedules list is consumed: each matched schedule is removed from it, so afterwards it
	 * holds only the schedules to insert.
	 */
	public static void syncCalendarEvents(CalendarSync sync,
			List<Schedule> schedules) {
		// The server count is taken before any removal so the final log line can report it.
		int i = schedules.size();

		// 从日历中读出全部的日程
		CalendarAccountManager.getInstance();
		ArrayList<CalendarEvent> events = new ArrayList<>();
		Context context = sync.context;
		// Only rows belonging to the app's own calendar are read, with the calendar id passed as
		// the selection argument.
		String[] calendarArgs = new String[] {
				String.valueOf(CalendarAccountManager.getOrCreateCalendar(context)) };
		Cursor cursor = context.getContentResolver().query(
				Uri.parse(CalendarAccountManager.eventsUri), null,
				"calendar_id = ?", calendarArgs, null);
		// An empty result leaves events empty, so the second pass does nothing and every schedule
		// is inserted.
		if (cursor.moveToFirst()) {
			do {
				CalendarEvent event = new CalendarEvent();
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String description = cursor.getString(cursor.getColumnIndex("description"));
				String rrule = cursor.getString(cursor.getColumnIndex("rrule"));
				String location = cursor.getString(cursor.getColumnIndex("eventLocation"));
				long eventId = cursor.getLong(cursor.getColumnIndex("_id"));
				long beginTime = cursor.getLong(cursor.getColumnIndex("dtstart"));
				long endTime = cursor.getLong(cursor.getColumnIndex("dtend"));
				// The matching loop compares this value with Schedule.ID to decide whether the
				// event corresponds to a server schedule.
				int scheduleId = cursor.getInt(cursor.getColumnIndex("sync_data1"));
				int deleted = cursor.getInt(cursor.getColumnIndex("deleted"));
				// 读取该日程的提醒时间
				Cursor reminderCursor = context.getContentResolver().query(
						Uri.parse(CalendarAccountManager.remindersUri), null,
						"event_id = ?", new String[] { String.valueOf(eventId) }, null);
				// Only the first reminder row is used, and an event with no reminder rows gets 0
				// minutes.
				reminderCursor.moveToFirst();
				int minutes;
				if (!reminderCursor.isAfterLast()) {
					minutes = reminderCursor.getInt(reminderCursor.getColumnIndex("minutes"));
				} else {
					minutes = 0;
				}
				reminderCursor.close();
				event.setEventId(eventId);
				event.setDescription(description);
				event.setTitle(title);
				event.setBeginTime(beginTime);
				event.setEndTime(endTime);
				event.setRemind(minutes);
				event.setRepeat(rrule);
				event.setAddress(location);
				event.setCalendarId(cursor.getLong(cursor.getColumnIndex("calendar_id")));
				event.setScheduleId(scheduleId);
				event.setDelete(deleted);
				events.add(event);
			} while (cursor.moveToNext());
		}
		cursor.close();

		int deleteNumber = 0;
		int updateNumber = 0;

		// Example: events carry sync ids 5 and 7, and the schedules have IDs 5 and 9. Event 5 is
		// compared with schedule 5, rewritten only if they differ, and schedule 5 is removed.
		// Event 7 has no match and is deleted unless it is already flagged deleted. Schedule 9
		// stays in the list and is inserted in the third pass.
		for (CalendarEvent event : events) {
			Schedule modSchedule = null;
			for (Schedule schedule : schedules) {
				// 用服务器端的id去判断是不是同步的日历
				if (schedule.ID == event.getScheduleId()) {
					modSchedule = schedule;
					break;
				}
			}

			// 如果找到了，判断是否有修改，有修改则更新，否则，什么都不做
			if (modSchedule != null) {
				// margin is applied to the event before eventToValues, and the event still holds
				// the row id it was read with. The write therefore targets the existing calendar
				// row.
				if (!modSchedule.equalsEvent(event)) {
					modSchedule.margin(event);
					CalendarAccountManager.getInstance();
					long calendarId = CalendarAccountManager.getOrCreateCalendar(context);
					if (calendarId > 0L) {
						ContentValues values = CalendarAccountManager
								.eventToValues(calendarId, event);
						// The update goes through the sync URI built for accountName, with the
						// event's row id appended.
						Uri uri = ContentUris.withAppendedId(
								CalendarAccountManager.buildSyncUri(
										Uri.parse(CalendarAccountManager.eventsUri),
										CalendarAccountManager.accountName),
								event.getEventId());
						// The reminder is updated only when the event update changed at least one
						// row. It then rewrites minutes and method on every reminder of that
						// event.
						if (context.getContentResolver().update(uri, values, null, null) > 0) {
							ContentValues reminderValues = new ContentValues();
							reminderValues.put("minutes", Integer.valueOf(event.getRemind()));
							reminderValues.put("method", Integer.valueOf(1));
							context.getContentResolver().update(
									Uri.parse(CalendarAccountManager.remindersUri),
									reminderValues, "event_id = ?",
									new String[] { String.valueOf(event.getEventId()) });
						}
					}
					// This counter rises for every differing schedule, even when the calendar id
					// was not positive or the update changed nothing.
					updateNumber++;
				}
				// 找到修改的并更新后就从日程列表中删除，以方便后续插入未更新的日程
				schedules.remove(modSchedule);
			} else if (!event.isDeleted()) {
				// 云端没有对应的日程，从日历中删除此日程
				CalendarAccountManager.getInstance();
				long eventId = event.getEventId();
				if (CalendarAccountManager.getOrCreateCalendar(context) > 0L) {
					CalendarEvent target = new CalendarEvent();
					target.setEventId(eventId);
					ArrayList<CalendarEvent> targets = new ArrayList<>();
					targets.add(target);
					long calendarId = CalendarAccountManager.getOrCreateCalendar(context);
					if (calendarId > 0L) {
						// With the single target, the clause becomes, for example, "_id in(42) and
						// calendar_id = ?" with the argument "3". This limits the delete to that
						// one event inside the app's calendar.
						StringBuilder where = new StringBuilder("_id in(");
						String[] whereArgs = { "" + calendarId };
						for (int n = 0; n < targets.size(); n++) {
							where.append(String.valueOf(targets.get(n).getEventId()));
							if (n < targets.size() - 1) {
								where.append(",");
							}
						}
						where.append(") and calendar_id = ?");
						context.getContentResolver().delete(
								Uri.parse(CalendarAccountManager.eventsUri),
								where.toString(), whereArgs);
					}
				}
				// A deletion is counted even if no calendar id was available and nothing was
				// deleted.
				deleteNumber++;
			}
		}

		// 上面做两块儿事儿，
		// 操作一：修改日历中给出的事件
		// 操作二：删除日历中该删除的事件
		// 下面做一件事儿，插入服务器给出的，而日历中没有的
		for (Schedule schedule : schedules) {
			// Each fresh event is filled from its schedule by margin and has no row id until the
			// insert returns one.
			CalendarEvent event = new CalendarEvent();
			schedule.margin(event);
			CalendarAccountManager.getInstance();
			long calendarId = CalendarAccountManager.getOrCreateCalendar(context);
			if (calendarId <= 0L) {
				continue;
			}
			ContentValues values = CalendarAccountManager.eventToValues(calendarId, event);
			Uri uri = CalendarAccountManager.buildSyncUri(
					Uri.parse(CalendarAccountManager.eventsUri),
					CalendarAccountManager.accountName);
			Uri inserted = context.getContentResolver().insert(uri, values);
			// A null result means the insert failed, so the reminder for that schedule is skipped.
			if (inserted == null) {
				continue;
			}
			// The new row id parsed from the returned URI links the reminder row to the event.
			event.setEventId(ContentUris.parseId(inserted));
			ContentValues reminderValues = new ContentValues();
			reminderValues.put("event_id", Long.valueOf(ContentUris.parseId(inserted)));
			reminderValues.put("minutes", Integer.valueOf(event.getRemind()));
			reminderValues.put("method", Integer.valueOf(1));
			context.getContentResolver().insert(
					Uri.parse(CalendarAccountManager.remindersUri), reminderValues);
		}

		sync.syncState = 0;
		// The insert figure is the size of the leftover schedule list, so it counts attempted
		// inserts, including skipped ones.
		LogUtil.d(String.format("e律师日历同步完成 云端数据：%d 本地数据：%d 删除数据：%d 插入数据：%d 更新数据：%d", 
				i, events.size(), deleteNumber, schedules.size(), updateNumber));
	}

	public CalendarSync(Context context) {
		super(context);
	}
}
