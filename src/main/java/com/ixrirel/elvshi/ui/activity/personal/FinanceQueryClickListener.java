/*
 * Handles the three buttons of the finance filter panel. Action 0 applies the typed date range and
 * reloads the list, action 1 opens a picker for the start date, and any other action opens one for
 * the end date. Each picker writes back through FinanceDateSetListener and is cleared through
 * ClearDateClickListener. Both get the same mode number, so they act on the same field.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import app.util.misc.DateUtil;

public final class FinanceQueryClickListener implements View.OnClickListener {
    public final int action;
    public final MenuRightFragment_ fragment;

    public FinanceQueryClickListener(MenuRightFragment_ fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MenuRightFragment_ fragment = this.fragment;
        Date date;
        Calendar calendar;
        int year;
        int month;
        int dayOfMonth;
        switch (action) {
            case 0: {
                // Keyboard and drawer are dismissed before querying. Field text is copied
                // unchanged, so a cleared field passes an empty string as that bound.
                fragment.activity.hideKeyBord(view);
                fragment.activity.drawerLayout.closeDrawers();
                String[] range = {fragment.startDateEdit.getText().toString(), fragment.endDateEdit.getText().toString()};
                MyFinanceActivity activity = fragment.activity;
                activity.beginTime = range[0];
                activity.endTime = range[1];
                // restart the list from the first page with the new date range
                activity.financeRecords.clear();
                // The adapter is notified right after clearing, so it does not keep drawing rows
                // that were removed while search runs.
                activity.adapter.notifyDataSetChanged();
                activity.currentPage = 1;
                activity.search();
                break;
            }
            case 1:
                String text = fragment.startDateEdit.getText().toString();
                // An empty field opens the picker on today's date; otherwise the text is parsed
                // with the same yyyy-MM-dd pattern that the set listener writes.
                date = TextUtils.isEmpty(text) ? new Date() : DateUtil.parse(text, "yyyy-MM-dd");
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, the values
                // DatePickerDialog takes.
                year = calendar.get(1);
                month = calendar.get(2);
                dayOfMonth = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.activity, new FinanceDateSetListener(fragment, calendar, 0), year, month, dayOfMonth);
                // -3 is the neutral button position; it clears the start field instead of picking
                // a date.
                datePickerDialog.setButton(-3, "清除", new ClearDateClickListener(fragment, 0));
                datePickerDialog.show();
                break;
            default:
                text = fragment.endDateEdit.getText().toString();
                date = TextUtils.isEmpty(text) ? new Date() : DateUtil.parse(text, "yyyy-MM-dd");
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(1);
                month = calendar.get(2);
                dayOfMonth = calendar.get(5);
                datePickerDialog = new DatePickerDialog(fragment.activity, new FinanceDateSetListener(fragment, calendar, 1), year, month, dayOfMonth);
                datePickerDialog.setButton(-3, "清除", new ClearDateClickListener(fragment, 1));
                datePickerDialog.show();
        }

    }

}
