/*
 * Writes the date picked in the filter's date dialog into the start field (mode 0) or the end
 * field (any other mode) as yyyy-MM-dd. The Calendar is the one the dialog was opened with; the
 * year is set on it here, and month and day are passed to BillHelper.buildDate.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import formats.DateFormatter;

import java.util.Calendar;

public final class JobLogDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final JobLogFilterFragment fragment;
    public final Calendar calendar;


    public JobLogDateSetListener(MenuRightFragment_ fragment, Calendar calendar, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        switch (this.mode) {
            case 0:
                // Field 1 is Calendar.YEAR. The 2 and 5 passed to buildDate are MONTH and
                // DAY_OF_MONTH. The month stays zero-based as the picker reports it, so March
                // arrives as 2.
                this.calendar.set(1, year);
                this.fragment.startDateEdit.setText(DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(this.calendar, 2, monthOfYear, 5, dayOfMonth)));
                break;
            default:
                this.calendar.set(1, year);
                this.fragment.endDateEdit.setText(DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(this.calendar, 2, monthOfYear, 5, dayOfMonth)));
        }

    }
}
