/*
 * Writes a date picked in a DatePickerDialog into one of two text fields of the fragment it holds,
 * as yyyy-MM-dd text. The year goes straight into the shared Calendar, and the month and day are
 * handed with that Calendar to BillHelper.buildDate before formatting.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.Calendar;

import formats.DateFormatter;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * A value of 0 selects the end-date field; any other value selects the start-date field.
     */
    public final int where;
    public final BaseFragment m_this;
    public final Calendar cal;

    public DateSetListener(MenuRightFragment_ m_this, Calendar cal, int where) {
        this.where = where;
        this.m_this = m_this;
        this.cal = cal;
    }


    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        switch (where) {
            case 0: {
                // This changes the Calendar passed to the constructor, so the caller's instance
                // keeps the picked year afterwards.
                cal.set(Calendar.YEAR, year);
                String text = DateFormatter.format("yyyy-MM-dd",
                        BillHelper.buildDate(cal, Calendar.MONTH, monthOfYear, Calendar.DAY_OF_MONTH, dayOfMonth));
                m_this.endDateEdit.setText(text);
                break;
            }
            default: {
                cal.set(Calendar.YEAR, year);
                String text = DateFormatter.format("yyyy-MM-dd",
                        BillHelper.buildDate(cal, Calendar.MONTH, monthOfYear, Calendar.DAY_OF_MONTH, dayOfMonth));
                m_this.startDateEdit.setText(text);
                break;
            }
        }

    }

}
