/*
 * Buttons of the filter drawer. Mode 0 hides the keyboard, closes the drawers and passes the four
 * filter texts to filterCallback.search. Mode 1 and any other mode open a date picker for the
 * start or end field. The picker opens at the field's current date, or at today when the field is
 * empty. Its set button goes to JobLogDateSetListener and its neutral button to
 * JobLogDateClearListener, both with the same mode, so the same field is written or cleared.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import app.util.misc.DateUtil;

import java.util.Calendar;
import java.util.Date;

public final class JobLogFilterClickListener implements View.OnClickListener {
    public final int mode;
    public final MenuRightFragment_ fragment;


    public JobLogFilterClickListener(MenuRightFragment_ fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.fragment.baseActivity.hideKeyBord(v);
                this.fragment.filterCallback.getDrawerLayout().closeDrawers();
                // The array order is keyword, name, start date, end date. The search receiver has
                // to read it by those positions.
                String[] searchCases = new String[]{this.fragment.keywordEdit.getText().toString(), this.fragment.nameEdit.getText().toString(), this.fragment.startDateEdit.getText().toString(), this.fragment.endDateEdit.getText().toString()};
                this.fragment.filterCallback.search(searchCases);
                break;
            case 1:
                String editText = this.fragment.startDateEdit.getText().toString();
                // Empty text falls back to today. Other text is parsed as yyyy-MM-dd, the same
                // format JobLogDateSetListener writes back.
                Date date = TextUtils.isEmpty(editText) ? new Date() : DateUtil.parse(editText, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, which is
                // the form DatePickerDialog takes.
                int year = calendar.get(1);
                int monthOfYear = calendar.get(2);
                int dayOfMonth = calendar.get(5);
                // The same Calendar goes to the set listener, which changes its year and builds
                // the chosen date from it.
                DatePickerDialog dialog = new DatePickerDialog(this.fragment.baseActivity, new JobLogDateSetListener(this.fragment, calendar, 0), year, monthOfYear, dayOfMonth);
                // -3 is DialogInterface.BUTTON_NEUTRAL.
                dialog.setButton(-3, "清除", new JobLogDateClearListener(this.fragment, 0));
                dialog.show();
                break;
            default:
                editText = this.fragment.endDateEdit.getText().toString();
                date = TextUtils.isEmpty(editText) ? new Date() : DateUtil.parse(editText, "yyyy-MM-dd");
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(1);
                monthOfYear = calendar.get(2);
                dayOfMonth = calendar.get(5);
                dialog = new DatePickerDialog(this.fragment.baseActivity, new JobLogDateSetListener(this.fragment, calendar, 1), year, monthOfYear, dayOfMonth);
                dialog.setButton(-3, "清除", new JobLogDateClearListener(this.fragment, 1));
                dialog.show();
        }

    }
}
