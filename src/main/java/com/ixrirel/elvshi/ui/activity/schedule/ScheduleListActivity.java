/*
 * Month calendar screen with a right-side search drawer. refreshCalendar rebuilds the days list
 * for the month held in today, asks the server for that month's jobs through loadJobs, and selects
 * a grid cell. search hands the drawer's five conditions to ScheduleSearchActivity_. The fields
 * are assigned in ScheduleListActivity_.bindViews, so these methods need it to have run first.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Day;
import com.ixrirel.elvshi.ui.view.FixedGridView;
import com.ixrirel.elvshi.ui.view.TouchLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import touch.DrawerContainer;

public class ScheduleListActivity extends BaseActivity implements DrawerSearchHost,DrawerContainer {
	public static final int DEFAULT_MODE = 0;

	public FixedGridView calendarGrid;
	public ListView eventList;
	public DrawerLayout drawerLayout;
	public BaseFragment rightMenu;
	public Calendar selectedDate;
	public ScheduleListAdapter gridAdapter;
	public ArrayList<Day> days;
	public ScheduleListAdapter listAdapter;
	public List events;
	/**
	 * refreshCalendar and the reload after a result read the displayed year and month from this
	 * field.
	 */
	public Calendar today;
	public View backButton;
	public TextView titleText;
	public ImageView rightButton;
	public TextView rightText;
	public TextView monthTitle;
	public TouchLinearLayout touchLayout;

	@Override
	public final void onBackPressed() {
		if (drawerLayout.isDrawerOpen(GravityCompat.END))
			drawerLayout.closeDrawers();
		else
			super.onBackPressed();
	}

	@Override
	public final DrawerLayout getDrawerLayout() {
		return drawerLayout;
	}

	/**
	 * month is 1-based here because callers pass Calendar.MONTH + 1. Both values go as strings in
	 * the Job/GetJobList request, and ScheduleLoadListener gets the same pair.
	 */
	public final void loadJobs(int year, int month) {
		AppRequest req = new AppRequest.Build("Job/GetJobList")
				.addParam("Year", year+"")
				.addParam("Month", month+"")
				.create();

		new HttpJsonFuture.Builder(this)
				.setData(req)
				.setListener(new ScheduleLoadListener(this, year, month, 0))
				.execute();		
	}

	public final void refreshCalendar(){
		int year = today.get(Calendar.YEAR);
		int month = today.get(Calendar.MONTH);
		monthTitle.setText(year+"年"+(month+1)+"月");

		days.clear();

		Calendar cal = Calendar.getInstance();
		
		Date date = selectedDate.getTime();
		// Copying selectedDate's time of day makes compareTo in the Day constructor return 0 only
		// for the selected date itself.
		cal.setTime(date);
		cal.set(year, month, 1);
		// Sunday is 1, so a month that starts on a Thursday (5) gets 4 leading blank cells.
		int firstDayIndex = cal.get(Calendar.DAY_OF_WEEK);

		// 月初之前的空白格
		for(int i=1;i<firstDayIndex;i++){
			Day d = new Day();
			days.add(d);
		}

		cal.add(Calendar.MONTH, 1);
		// Day 0 of the next month rolls back to the last day of this one. For February 2024, March
		// 1 becomes February 29, so lastDay is 29.
		cal.set(Calendar.DAY_OF_MONTH, 0);	
		int lastDay = cal.get(Calendar.DAY_OF_MONTH);
		int lastDayIndex = cal.get(Calendar.DAY_OF_WEEK);

		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);

		for(int i=1;i<=lastDay;i++){
			cal.set(Calendar.DAY_OF_MONTH, i);
			
			Day d = new Day(cal,cal.compareTo(selectedDate));
			days.add(d);
		}
		
		// 月末之后的空白格
		for(int i=lastDayIndex;i < 7;i++){
			Day d = new Day();
			days.add(d);
		}
		loadJobs(year, month+1);
		gridAdapter.notifyDataSetChanged();
		
		// 选中当天，若不在本月则选中本月1日
		int selectedPos = 0;int selected1stDay = 0;
		// Blank cells are skipped by the day > 0 test. If no day matches selectedDate, the cell of
		// the 1st is used.
		for(int i=0;i<days.size();i++){
			Day mDay = (Day) days.get(i);
			if(mDay.day>0&&mDay.compare==0){
				selectedPos = i;
				break;
			}
			if(mDay.day==1){
				selected1stDay = i;
			}
		}
		if(selectedPos==0){
			selectedPos = selected1stDay;
		}		
		calendarGrid.setSelectedPosition(selectedPos);
		
	}

	@Override
	public final void search(String... strs) {
		Intent intent = new Intent(this, ScheduleSearchActivity_.class);
		
		// strs needs at least five entries, in this order: title, V1, V2, start time, end time.
		intent.putExtra("Title",strs[0]);        	
		intent.putExtra("V1",strs[1]);  
		intent.putExtra("V2",strs[2]);			
		intent.putExtra("BegTime",strs[3]);  
		intent.putExtra("EndTime",strs[4]);     	
		
		startActivityForResult(intent, 1, null);		
		
	}
}
