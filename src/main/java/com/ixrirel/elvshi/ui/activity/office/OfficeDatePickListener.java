/*
 * Writes a date picked in a DatePickerDialog into one of three text fields of Office41_3Activity,
 * chosen by which: 0 sarq, 1 qsrq, otherwise jzrq. Each case formats it as yyyy-MM-dd.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.Calendar;

import formats.DateFormatter;

public final class OfficeDatePickListener implements DatePickerDialog.OnDateSetListener
{
	public final int which;
	public final Office41_3Activity activity;
	/**
	 * Its year is overwritten on every pick, so the caller's calendar keeps the last chosen year.
	 */
	public final Calendar calendar;
	
	public OfficeDatePickListener(Office41_3Activity_ activity, Calendar calendar, int which)
	{
		super();
		this.which = which;
		this.activity = activity;
		this.calendar = calendar;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth)
	{
		switch (which)
		{
		case 0:
		{
			// DatePicker months are zero-based (January is 0) and go to buildDate unchanged along
			// with the Calendar field ids.
			calendar.set(Calendar.YEAR, year);
			String s = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, Calendar.MONTH, monthOfYear, Calendar.DAY_OF_MONTH, dayOfMonth));
			activity.sarq.setText(s);
			break;
		}
		case 1:
		{
			calendar.set(Calendar.YEAR, year);
			String s = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, Calendar.MONTH, monthOfYear, Calendar.DAY_OF_MONTH, dayOfMonth));
			activity.qsrq.setText(s);
			break;
		}
		default:
		{
			calendar.set(Calendar.YEAR, year);
			String s = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, Calendar.MONTH, monthOfYear, Calendar.DAY_OF_MONTH, dayOfMonth));
			activity.jzrq.setText(s);
			break;
		}
		}
		
	}

}
