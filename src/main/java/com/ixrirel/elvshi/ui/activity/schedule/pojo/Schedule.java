/*
 * Holds one schedule entry whose begin and end are date-time strings. margin copies its fields
 * into a CalendarEvent and equalsEvent compares the same fields back. inSchedule tests whether a
 * given day falls within the entry's date range.
 */
package com.ixrirel.elvshi.ui.activity.schedule.pojo;

import com.google.gson.annotations.JsonAdapter;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;
import com.ixrirel.elvshi.pojo.CalendarEvent;

import java.io.Serializable;

import app.util.misc.DateUtil;

public class Schedule implements Serializable{
	
	public String Title = "测试测试";
	
	public String BegTime = "05-06";
	
	@JsonAdapter(FormatStringJsonAdapter.class)
	public String Des;
	
	public int OpenStat;
	
	public int RemindDate;
	
	public String Address;
	public String EndTime = "05-07";
	public int ID;
	public int AllDay;
	public long CalendarId;

	public int displayColor;
	public int Uid;
	public String RemindTime;
	public String UserListTxt;
	public String CaseId;
	public String UsersList;
	public String V1Txt;
	public String V1;
	public String V2;
	public String V2Txt;
	public int Wtr;
	public String Addtime;

	/**
	 * Begin and end must parse as yyyy-MM-dd HH:mm:ss, and Des, Title and Address must be non-null
	 * since equals is called on them.
	 */
	public boolean equalsEvent(CalendarEvent event) {
		long begTime = DateUtil.parse(BegTime, "yyyy-MM-dd HH:mm:ss").getTime();
		long endTime = DateUtil.parse(EndTime, "yyyy-MM-dd HH:mm:ss").getTime();

		return Des.equals(event.getDescription())
				&& Title.equals(event.getTitle())
				&& begTime == event.getBeginTime()
				&& endTime == event.getEndTime()
				&& RemindDate == event.getRemind() && ID == event.getScheduleId()
				&& Address.equals(event.getAddress());
	}

	public boolean inSchedule(int year, int month, Day day) {
		// Compares fixed-width yyyy-MM-dd prefixes as strings, which orders like dates, so month
		// must be 1-based; BegTime and EndTime need at least ten characters.
		String fmtBegTime = BegTime.substring(0, 10);
		String fmtEndTime = EndTime.substring(0, 10);
		String fmtToday = String.format("%d-%02d-%02d", year, month, day.day);
		
		if(CalendarId == 0) {
			return fmtBegTime.compareTo(fmtToday) <= 0 && fmtEndTime.compareTo(fmtToday) >= 0;
		} else if(AllDay == 0) {
			return fmtBegTime.compareTo(fmtToday) <= 0 && fmtEndTime.compareTo(fmtToday) >= 0;
		} else {
			// With a calendar ID and AllDay set, the end day is excluded, e.g. begin day 6 and end
			// day 7 match day 6 only.
			return fmtBegTime.compareTo(fmtToday) <= 0 && fmtEndTime.compareTo(fmtToday) > 0;
		}
	}

	/**
	 * Fills the given event, or a new one when null, with an empty repeat, and returns it.
	 */
	public CalendarEvent margin(CalendarEvent res) {
		if(res == null) res = new CalendarEvent();

		long begTime = DateUtil.parse(BegTime, "yyyy-MM-dd HH:mm:ss").getTime();
		long endTime = DateUtil.parse(EndTime, "yyyy-MM-dd HH:mm:ss").getTime();

		res.setDescription(Des);
		res.setTitle(Title);
		res.setBeginTime(begTime);
		res.setEndTime(endTime);
		res.setRemind(RemindDate);
		res.setRepeat("");
		res.setScheduleId(ID);
		res.setAddress(Address);

		return res;
	}

}
