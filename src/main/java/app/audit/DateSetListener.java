/*
 * Date picker callback that writes the chosen date as yyyy-MM-dd into the search menu's start
 * field in mode 0, or into the end field in any other mode.
 */
package app.audit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import formats.DateFormatter;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int mode;
    public final SearchMenuFragment owner;
    /**
     * The calendar that seeded the picker; its year is overwritten with the picked year before the
     * date is built.
     */
    public final Calendar calendar;

    public DateSetListener(AuditSearchFragment owner, Calendar calendar, int m) {
        this.mode = m;
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String startTime;
        EditText endDateInput;
        String endTime;
        switch (mode) {
            case 0:
                calendar.set(Calendar.YEAR, year);
                // The picked month is zero-based, as DatePicker reports it, and is passed
                // unchanged to BillHelper.buildDate together with the day.
                startTime = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, dayOfMonth));
                endDateInput = owner.startDateInput;
                endDateInput.setText(startTime);
                break;
            default:
                calendar.set(Calendar.YEAR, year);
                endTime = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, 2, month, 5, dayOfMonth));
                endDateInput = owner.endDateInput;
                endDateInput.setText(endTime);
                break;

        }
    }
}
