/*
 * Plain holder for one calendar's account, display name, color and ID.
 */
package com.ixrirel.elvshi.ui.activity.schedule.pojo;

public class CalendarTab {
	public String accountName;
	public String displayName;
	public int color;
	public long calID;
}
