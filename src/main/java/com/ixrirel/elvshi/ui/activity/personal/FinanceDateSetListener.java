/*
 * Writes the date chosen in a finance date picker back to the start field (mode 0) or the end
 * field (any other mode) as yyyy-MM-dd text.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.Calendar;

import formats.DateFormatter;

public final class FinanceDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    /**
     * The same Calendar that seeded the picker; it is changed in place on every selection.
     */
    public final Calendar calendar;
    public final FinanceFragment fragment;

    public FinanceDateSetListener(MenuRightFragment_ fragment, Calendar calendar, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        FinanceFragment fragment = this.fragment;
        Calendar calendar = this.calendar;
        if (mode == 0) {
            // Field 1 is Calendar.YEAR; month and day go with field numbers 2 (MONTH) and 5
            // (DAY_OF_MONTH). The picker's month is zero-based like Calendar's, so 0 means
            // January.
            calendar.set(1, year);
            fragment.startDateEdit.setText(DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, day)));
        } else {
            calendar.set(1, year);
            fragment.endDateEdit.setText(DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, day)));
        }
    }

}
