/*
 * Dispatches clicks on the FinanceAdd3Activity form by a mode set at construction. The modes open
 * a date picker for skrq, start another screen for a result, show choice dialogs over the three
 * loaded lists, or run form validation. The lists are read from the activity, so each dialog shows
 * whatever FinanceAdd3FutureListener last stored there.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.app.DatePickerDialog;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.DatePickerListener;

import app.util.misc.DateUtil;

import java.util.Calendar;
import java.util.Date;

import dialog.ChoiceDialog;

/**
 * 点击事件统一处理
 *
 */
public final class FinanceAdd3ClickListener implements View.OnClickListener {
    public final int mode;
    public final FinanceAdd3Activity_ activity;

    public FinanceAdd3ClickListener(FinanceAdd3Activity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The picker starts from the date already in skrq, which must parse as yyyy-MM-dd.
                // The same calendar is handed to DatePickerListener with mode 4 to receive the
                // chosen date.
                Date date = DateUtil.parse(AaseActivity.getTextString(activity.skrq), "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);// 月比实际月份小1，例如此处1现实实际为2月
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePicker = new DatePickerDialog(activity,
                        new DatePickerListener(activity, calendar, 4), year, month, day);
                datePicker.show();
                break;
            case 1:
                // Starts ActivityLauncher target 16 for a result, with request code 1.
                new ActivityLauncher(activity, 16).startForResult(1);
                break;
            case 2:
                // Each dialog opens only once its list has been loaded; until then the click does
                // nothing. The listener mode passed here maps the list to its field.
                if (activity.columnList != null) {
                    ChoiceDialog dialog = new ChoiceDialog(activity, "请选择", activity.columnList, new FinanceAdd3ChoiceListener(activity, 0));
                    dialog.show();
                }
                break;
            case 3:
                if (activity.financeColumns != null) {
                    ChoiceDialog dialog = new ChoiceDialog(activity, "请选择", activity.financeColumns, new FinanceAdd3ChoiceListener(activity, 2));
                    dialog.show();
                }
                break;
            case 4:
                if (activity.payColumns != null) {
                    ChoiceDialog dialog = new ChoiceDialog(activity, "请选择", activity.payColumns, new FinanceAdd3ChoiceListener(activity, 1));
                    dialog.show();
                }
                break;
            default:
                // Any other mode runs the Saripaar validator, and its registered listener decides
                // whether the form is submitted.
                activity.validator.validate();
                break;
        }
    }
}
