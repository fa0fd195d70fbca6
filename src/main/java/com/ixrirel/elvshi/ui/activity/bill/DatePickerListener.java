/*
 * Receives a date picked in a DatePickerDialog and writes it into one of several screens' date
 * fields, chosen by kind. Kinds 0 to 3 set the year on the stored Calendar themselves, build the
 * date through BillHelper.buildDate and write it as yyyy-MM-dd text. Kinds 4 to 9, and any other
 * value, pass the picked year, month and day to a static helper on the target screen. The same
 * Calendar object is changed on each pick.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import formats.DateFormatter;

import com.ixrirel.elvshi.ui.activity.cooperation.CooperationPublishActivity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceAdd2Activity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceAdd3Activity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceAddActivity;
import com.ixrirel.elvshi.ui.activity.office.Office41_1Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_2Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_4Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_5Activity;
import com.ixrirel.elvshi.ui.activity.official.OfficialManualFragment;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener
{

    /**
     * 0 to 9 select a named screen; any other value falls into the OfficialManualFragment branch.
     */
    public final int kind;
    /**
     * Target of the write; its runtime type must match the class that kind casts it to, or
     * onDateSet throws ClassCastException.
     */
    public final Object activity;
    public final Calendar calendar;

    public DatePickerListener(Object obj, Calendar calendar1, int k)
    {
        kind = k;
        activity = obj;
        calendar = calendar1;
    }

    /**
     * Shortcut for kind 1, where the target is a plain EditText.
     */
    public DatePickerListener(Calendar calendar1, EditText edittext)
    {
        kind = 1;
        calendar = calendar1;
        activity = edittext;
    }

    // kind selects which screen's date field receives the picked date
    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // i, j and k are the picked year, zero-based month and day of month as the DatePicker
        // reports them.
        switch (kind) {
        default:
            OfficialManualFragment.onDateSet((OfficialManualFragment)activity, calendar, i, j, k);
            break;

        case 0:
        {
            BillFormActivity form = (BillFormActivity)activity;
            // Field 1 is Calendar.YEAR; the month and day go to buildDate with field constants 2
            // (MONTH) and 5 (DAY_OF_MONTH). Both the picker and Calendar count months from zero,
            // so j is passed without adjustment.
            calendar.set(1, i);
            String date = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, j, 5, k));
            form.kprq.setText(date);
            break;
        }

        case 1:
        {
            EditText edittext = (EditText)activity;
            int filterDefault = BillFilterFragment.DEFAULT_ZERO;
            calendar.set(1, i);
            // The pattern gives a four-digit year and a two-digit month and day, joined by
            // hyphens.
            edittext.setText(DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, j, 5, k)));
            break;
        }

        case 2:
        {
            CooperationPublishActivity publishActivity = (CooperationPublishActivity)activity;
            int publishDefault = CooperationPublishActivity.DEFAULT_FLAG;
            calendar.set(1, i);
            String date = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, j, 5, k));
            publishActivity.joinBeginTimeEdit.setText(date);
            break;
        }

        case 3:
        {
            FinanceAdd2Activity financeActivity = (FinanceAdd2Activity)activity;
            int financeDefault = FinanceAdd2Activity.DEFAULT_FLAG;
            calendar.set(1, i);
            String date = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, j, 5, k));
            financeActivity.dateEdit.setText(date);
            break;
        }

        case 4:
            FinanceAdd3Activity.updateDateField((FinanceAdd3Activity)activity, calendar, i, j, k);
            break;

        case 5:
            FinanceAddActivity.updateDateField((FinanceAddActivity)activity, calendar, i, j, k);
            break;

        case 6:
            Office41_1Activity.updateDateField((Office41_1Activity)activity, calendar, i, j, k);
            break;

        case 7:
            Office41_2Activity.updateDateField((Office41_2Activity)activity, calendar, i, j, k);
            break;

        case 8:
            Office41_4Activity.updateDateField((Office41_4Activity)activity, calendar, i, j, k);
            break;

        case 9:
            Office41_5Activity.updateDateField((Office41_5Activity)activity, calendar, i, j, k);
            break;
        }
    }
}
