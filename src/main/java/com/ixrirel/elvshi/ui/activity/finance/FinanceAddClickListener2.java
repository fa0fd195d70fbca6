/*
 * Dispatches clicks on the FinanceAddActivity form by mode: 0 opens a date picker seeded from
 * skrq, 1 opens another screen for a result, and any other value runs form validation.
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

/**
 * 点击事件统一处理
 *
 */
public final class FinanceAddClickListener2 implements View.OnClickListener {
    public final int mode;
    public final FinanceAddActivity_ activity;

    public FinanceAddClickListener2(FinanceAddActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // skrq must hold a yyyy-MM-dd date. DatePickerListener with mode 5 receives the
                // chosen date through the shared calendar.
                Date date = DateUtil.parse(AaseActivity.getTextString(activity.skrq), "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);// 月比实际月份小1，例如此处1现实实际为2月
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePicker = new DatePickerDialog(activity,
                        new DatePickerListener(activity, calendar, 5), year, month, day);
                datePicker.show();
                break;
            case 1:
                // ActivityLauncher target 1 is started with request code 101.
                new ActivityLauncher(activity, 1).startForResult(101);
                break;
            default:
                // The validator's registered listener decides whether the form moves on.
                activity.validator.validate();
                break;
        }
    }
}
