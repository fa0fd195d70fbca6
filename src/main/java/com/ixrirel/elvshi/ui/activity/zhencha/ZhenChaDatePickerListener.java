/*
 * Writes the date chosen in a DatePickerDialog, formatted as yyyy-MM-dd, into one of two date
 * fields of a JianChaAddActivity, using a Calendar shared with whoever created the listener.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import formats.DateFormatter;

import java.util.Calendar;

public final class ZhenChaDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int pickerIndex;
    public final JianChaAddActivity activity;
    /**
     * Mutated on every pick, so the last chosen year, month and day stay in this shared instance.
     */
    public final Calendar calendar;

    public ZhenChaDatePickerListener(JianChaAddActivity_ compatPrefActivity, Calendar calendar, int paramInt) {
        this.pickerIndex = paramInt;
        this.activity = compatPrefActivity;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3) {
        Calendar localCalendar = calendar;
        switch (pickerIndex) {
            case 0: {
                // Field 1 is Calendar.YEAR. The 2 and 5 passed to buildDate are Calendar.MONTH and
                // Calendar.DAY_OF_MONTH, and the picker's month is zero-based, like
                // Calendar.MONTH.
                localCalendar.set(1, paramInt1);
                String str = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(localCalendar, 2, paramInt2, 5, paramInt3));
                activity.scEndDate.setText(str);
                return;
            }
            // Any index other than 0 writes to scBegDate.
            default: {
                localCalendar.set(1, paramInt1);
                String str = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(localCalendar, 2, paramInt2, 5, paramInt3));
                activity.scBegDate.setText(str);
                return;
            }
        }
    }
}
