/*
 * Writes a date chosen in the platform date picker back into one of three notice-form date fields,
 * then turns that field's reminder on. AddClickListener creates it with the calendar it seeded the
 * picker from. pickerType 0 targets the appeal field, 1 the verdict field, and anything else the
 * filing field.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.widget.DatePicker;

import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import formats.DateFormatter;

import java.util.Calendar;

public final class AddDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

	public final int pickerType;
	public final CourtNoticeAddActivity activity;
	/**
	 * Shared with the click listener that built the dialog; each pick overwrites its year in
	 * place.
	 */
	public final Calendar calendar;

	public AddDateSetListener(CourtNoticeAddActivity_ activity,
							  Calendar calendar,
							  int type) {
		pickerType = type;
		this.activity = activity;
		this.calendar = calendar;
	}

	// Picking a date also switches its reminder on when none is set
	@Override
	public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {
		switch(pickerType){
			case 0: {
				calendar.set(Calendar.YEAR, year);
				// The picker's month is zero-based, as Calendar.MONTH expects, so it is passed
				// through as is. The result is formatted to the same yyyy-MM-dd form that the
				// click listener parses.
				String date = DateFormatter.format("yyyy-MM-dd",
						BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, dayOfMonth));
				activity.appealDate.setText(date);
				String remind = AaseActivity.getTextString(activity.appealDateRemind);
				// Only a blank or "0" reminder becomes "1"; any other value already entered is
				// kept, so "3" stays "3".
				if (remind.isEmpty() || "0".equals(remind)) {
					activity.appealDateRemind.setText("1");
				}
				break;
			}
			case 1: {
				calendar.set(Calendar.YEAR, year);
				String date = DateFormatter.format("yyyy-MM-dd",
						BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, dayOfMonth));
				activity.verdictDate.setText(date);
				String remind = AaseActivity.getTextString(activity.verdictDateRemind);
				if (remind.isEmpty() || "0".equals(remind)) {
					activity.verdictDateRemind.setText("1");
				}
				break;
			}
			default: {
				calendar.set(Calendar.YEAR, year);
				String date = DateFormatter.format("yyyy-MM-dd",
						BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, dayOfMonth));
				activity.filingDate.setText(date);
				String remind = AaseActivity.getTextString(activity.filingDateRemind);
				if (remind.isEmpty() || "0".equals(remind)) {
					activity.filingDateRemind.setText("1");
				}
				break;
			}
		}
	}
}
