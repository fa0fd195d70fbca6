/*
 * Handles clicks in the court-notice search form, and the mode fixed at construction picks the
 * action. Mode 0 hides the keyboard, closes the drawer and passes the seven field values to the
 * list activity's search. Mode 1 opens a date picker for the start date, and any other mode opens
 * one for the end date. Each picker starts from its field's date, sends the chosen date to
 * FragmentDateSetListener, and gets a clear button that empties the same field.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.util.misc.DateUtil;

import java.util.Calendar;
import java.util.Date;

public final class NoticeFormClickListener implements View.OnClickListener {

    public final int mode;

    public final MenuRightFragment_ fragment;

    public NoticeFormClickListener(MenuRightFragment_ menuRightFragment,
                                   int mode) {
        this.mode = mode;
        this.fragment = menuRightFragment;
    }

    @Override
    public final void onClick(View view) {
        Date date;
        switch (this.mode){
            case 0:
                //执行检索
                this.fragment.listActivity.hideKeyBord(view);
                this.fragment.listActivity.drawerLayout.closeDrawers();
                // The terms are positional (name, number, court, judge, amount, start date, end
                // date), so search must read them in this same order.
                String[] searchTerm = new String[]{
                        this.fragment.nameEdit.getText().toString(),
                        this.fragment.numberEdit.getText().toString(),
                        this.fragment.courtEdit.getText().toString(),
                        this.fragment.judgeEdit.getText().toString(),
                        this.fragment.amountEdit.getText().toString(),
                        this.fragment.startDateEdit.getText().toString(),
                        this.fragment.endDateEdit.getText().toString()
                };
                this.fragment.listActivity.search(searchTerm);
                break;
            case 1:
                String startDate = this.fragment.startDateEdit.getText().toString();
                // An empty field starts the picker at the current date. Otherwise the text must be
                // in yyyy-MM-dd form so it can be parsed.
                date = TextUtils.isEmpty(startDate)? new Date(): DateUtil.parse(startDate, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so a March date gives 2, which is the convention
                // DatePickerDialog expects.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog startDatePickerDialog = new DatePickerDialog(this.fragment.listActivity, new FragmentDateSetListener(this.fragment, calendar, 1), year, month, day);
                // ClearTextOnClickListener with mode 1 clears startDateEdit, the same field this
                // picker was started from.
                startDatePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new ClearTextOnClickListener(this.fragment, 1));
                startDatePickerDialog.show();
                break;
            default:
                String endDate = this.fragment.endDateEdit.getText().toString();
                date = TextUtils.isEmpty(endDate)? new Date(): DateUtil.parse(endDate, "yyyy-MM-dd");
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog endDatePickerDialog = new DatePickerDialog(this.fragment.listActivity, new FragmentDateSetListener(this.fragment, calendar, 0), year, month, day);
                // The end-date picker passes 0 to both listeners, and its clear button empties
                // endDateEdit.
                endDatePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new ClearTextOnClickListener(this.fragment, 0));
                endDatePickerDialog.show();
                break;
        }
    }
}
