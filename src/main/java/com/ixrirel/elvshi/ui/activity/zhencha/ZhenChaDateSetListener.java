/*
 * Writes a date picked in a DatePickerDialog into one text view of ZhenChaAddActivity as
 * yyyy-MM-dd. The field index given by ZhenChaFieldClickListener picks the view: 0 respondent, 1
 * caseNumber, 2 location, 3 remark, 4 principal, 5 caseDate, 6 evidence, and any other value
 * (ZhenChaFieldClickListener passes 7) scEndDate. In every branch the shared Calendar gets its
 * year set, BillHelper.buildDate receives it with the picked month and day, and the Date it
 * returns is formatted.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.Calendar;

import formats.DateFormatter;

public final class ZhenChaDateSetListener
        implements DatePickerDialog.OnDateSetListener
{
    /**
     * Index of the view to write; values without a case go to scEndDate.
     */
    public final int field;
    public final ZhenChaAddActivity activity;
    /**
     * Calendar seeded by ZhenChaFieldClickListener with the field's current date; each pick
     * changes its year.
     */
    public final Calendar calendar;


    public ZhenChaDateSetListener(ZhenChaAddActivity_ ZhenChaAddActivity, Calendar calendar, int field)
    {
        this.field = field;
        this.activity = ZhenChaAddActivity;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth)
    {
        String time;
        ZhenChaAddActivity zhenchaActivity = activity;
        switch (field)
        {
            // Any index without its own case lands here, including the 7 sent for scEndDate.
            default:
                String strings0[] = ZhenChaAddActivity.unitNames;
                zhenchaActivity.getClass();
                // Field 1 is Calendar.YEAR; month and day go to buildDate paired with
                // Calendar.MONTH (2) and Calendar.DAY_OF_MONTH (5), and the same steps repeat in
                // every branch, only the target view differs.
                calendar.set(1, year);
                time = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, dayOfMonth));
                zhenchaActivity.scEndDate.setText(time);
                return;

            case 0: // '\0'
                String strings7[] = ZhenChaAddActivity.unitNames;
                zhenchaActivity.getClass();
               calendar.set(1, year);
                time = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, dayOfMonth));
                zhenchaActivity.respondent.setText(time);
                return;

            case 1: // '\001'
                String strings6[] = ZhenChaAddActivity.unitNames;
                zhenchaActivity.getClass();
                calendar.set(1, year);
                time = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, dayOfMonth));
                zhenchaActivity.caseNumber.setText(time);
                return;

            case 2: // '\002'
                String strings5[] = ZhenChaAddActivity.unitNames;
                zhenchaActivity.getClass();
                calendar.set(1, year);
                time = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, dayOfMonth));
                zhenchaActivity.location.setText(time);
                return;

            case 3: // '\003'
                String strings4[] = ZhenChaAddActivity.unitNames;
                zhenchaActivity.getClass();
                calendar.set(1, year);
                time = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, dayOfMonth));
                zhenchaActivity.remark.setText(time);
                return;

            case 4: // '\004'
                String strings3[] = ZhenChaAddActivity.unitNames;
                zhenchaActivity.getClass();
                calendar.set(1, year);
                time = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, dayOfMonth));
                zhenchaActivity.principal.setText(time);
                return;

            case 5: // '\005'
                String strings2[] = ZhenChaAddActivity.unitNames;
                zhenchaActivity.getClass();
                calendar.set(1, year);
                time = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, dayOfMonth));
                zhenchaActivity.caseDate.setText(time);
                return;

            case 6: // '\006'
                String strings1[] = ZhenChaAddActivity.unitNames;
                zhenchaActivity.getClass();
                calendar.set(1, year);
                time = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, dayOfMonth));
                zhenchaActivity.evidence.setText(time);
                return;


        }
    }
}
