/*
 * Writes a date chosen in a platform date picker into the search menu's date-range fields. Type 0
 * fills the end date and any other type fills the start date. The calendar handed in supplies the
 * remaining fields and has its year overwritten on each pick.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.widget.DatePicker;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import formats.DateFormatter;

import java.util.Calendar;

public final class FragmentDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

	public final int type;
	public final CourtNoticeFragment fragment;
	public final  Calendar calendar;

	public FragmentDateSetListener(MenuRightFragment_ dialogFragment, Calendar calendar1, int t) {
		type = t;
		fragment = dialogFragment;
		calendar = calendar1;
	}

	@Override
	public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {
		switch (type) {
			case 0: {
				// The picker's month is zero-based, matching Calendar.MONTH, and the result is
				// formatted as yyyy-MM-dd like the other date fields.
				calendar.set(Calendar.YEAR, year);
				String date = DateFormatter.format("yyyy-MM-dd",
						BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, dayOfMonth));
				fragment.endDateEdit.setText(date);
				break;
			}
			default: {
				calendar.set(Calendar.YEAR, year);
				String date = DateFormatter.format("yyyy-MM-dd",
						BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, dayOfMonth));
				fragment.startDateEdit.setText(date);
				break;
			}
		}
	}
}
