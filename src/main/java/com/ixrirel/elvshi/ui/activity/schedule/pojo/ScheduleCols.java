/*
 * Tree node of titled entries with children; toString returns Title for display.
 */
package com.ixrirel.elvshi.ui.activity.schedule.pojo;

public class ScheduleCols {
	public String Title;
	public String Fid;
	public String ID;
	
	public String Sort;
	public String SelectUsers;
	
	public ScheduleCols[] Children;
	
	@Override
	public String toString() {
		return Title;
	}
}
