/*
 * Writes the date picked in a DatePickerDialog into the filter fragment's start date field (type
 * 0) or end date field (any other type). The year is set on the given Calendar directly. Month and
 * day are passed with their Calendar field constants to BillHelper.buildDate, and the result is
 * formatted as yyyy-MM-dd text.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.Calendar;

import formats.DateFormatter;

public final class CheckinDateSetListener implements DatePickerDialog.OnDateSetListener {
    
    public final int type;
    public final CheckinMenuFragment fragment;
    public final Calendar calendar;
    
    /**
     * The Calendar is the one the dialog was seeded from, so each pick updates it in place.
     * DatePicker's month argument is zero-based, matching Calendar.MONTH.
     */
    public CheckinDateSetListener(MenuRightFragment_ fragment, Calendar calendar, int type) {
        this.type = type;
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        switch (type) {
            case 0:
                calendar.set(Calendar.YEAR, year);
                String datePickerValue = DateFormatter.format("yyyy-MM-dd", 
                        BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, day));
                fragment.startDateView.setText(datePickerValue);
                break;
            default:
                calendar.set(Calendar.YEAR, year);
                String datePickerValue1 = DateFormatter.format("yyyy-MM-dd",
                        BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, day));
                fragment.endDateView.setText(datePickerValue1);
                break;
        }
    }
}
