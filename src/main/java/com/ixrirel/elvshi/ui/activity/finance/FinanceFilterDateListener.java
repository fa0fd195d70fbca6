/*
 * Writes a date chosen in the filter drawer's DatePickerDialog into MenuRightFragment as
 * yyyy-MM-dd. Mode 0 targets the start field and any other mode the end field. The calendar is the
 * one MenuRightClickListener seeded from that field, and it is updated in place.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import formats.DateFormatter;

import java.util.Calendar;

/**
 * Listener of DatePickerDialog
 */
public final class FinanceFilterDateListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final MenuRightFragment fragment;
    public final Calendar calendar;

    public FinanceFilterDateListener(MenuRightFragment_ fragment, Calendar calendar, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        switch (mode) {
            case 0: {
                calendar.set(Calendar.YEAR, year);
                // The picker's month is zero-based, like Calendar.MONTH. BillHelper.buildDate
                // receives the month and day along with their field constants, and the Date it
                // returns is what gets formatted.
                String dateString = DateFormatter.format("yyyy-MM-dd",
                        BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, day));
                fragment.startDateEdit.setText(dateString);
                break;
            }
            default: {
                calendar.set(Calendar.YEAR, year);
                String dateString = DateFormatter.format("yyyy-MM-dd",
                        BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, day));
                fragment.endDateEdit.setText(dateString);
                break;
            }
        }
    }
}
