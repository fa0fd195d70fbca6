/*
 * Drives the filter drawer of MenuRightFragment_. Mode 0 hides the keyboard, closes the drawers
 * and passes five filter values to the host's search. Modes 1 and 2 open type and child-type
 * pickers whose picks go to ScheduleColsClickListener. Mode 3 opens a picker for the start date
 * and the default branch one for the end date. Both date pickers report to DateSetListener and
 * have a neutral button wired to ScheduleColsClickListener.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import dialog.ChoiceDialog;
import app.util.misc.DateUtil;

import com.ixrirel.elvshi.ui.activity.schedule.pojo.ScheduleCols;

import java.util.Calendar;
import java.util.Date;

public final class ScheduleFilterClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Supplies the views, option arrays, activity and menu host that every branch reads.
     */
    public final MenuRightFragment_ fragment;

    public ScheduleFilterClickListener(MenuRightFragment_ fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0: {
                MenuRightFragment_ menu = fragment;
                menu.activity.hideKeyBord(menu.titleEdit);
                menu.menuHost.getDrawerLayout().closeDrawers();
                // The array order is title, type ID, child type ID, start date text, end date
                // text. An unset type or child type is sent as an empty string, so a title-only
                // search gives title, "", "", plus the two date texts.
                String[] params = new String[5];
                params[0] = menu.titleEdit.getText().toString();
                params[1] = (menu.typeView.getTag() == null ? "" :
                        ((ScheduleCols) menu.typeView.getTag()).ID);
                params[2] = (menu.childTypeView.getTag() == null ? "" :
                        ((ScheduleCols) menu.childTypeView.getTag()).ID);
                params[3] = menu.startDateEdit.getText().toString();
                params[4] = menu.endDateEdit.getText().toString();
                menu.menuHost.search(params);
                break;
            }
            case 1: {
                MenuRightFragment_ menu = fragment;
                // types is null until it loads, and until then the button does nothing.
                if (menu.types == null) {
                    return;
                }
                new ChoiceDialog(menu.activity, "选择事件类型", menu.types,
                        new ScheduleColsClickListener(menu, 1)).show();
                break;
            }
            case 2: {
                MenuRightFragment_ menu = fragment;
                // childTypes stays null until a type is chosen or restored, and until then the
                // button does nothing.
                if (menu.childTypes == null) {
                    return;
                }
                new ChoiceDialog(menu.activity, "选择工作类别", menu.childTypes,
                        new ScheduleColsClickListener(menu, 2)).show();
                break;
            }
            default: {
                MenuRightFragment_ menu = fragment;
                // Empty end-date text starts the picker on today. Otherwise the text is parsed as
                // yyyy-MM-dd.
                String dateString = menu.endDateEdit.getText().toString();
                Date date = TextUtils.isEmpty(dateString) ? new Date() :
                        DateUtil.parseDate(dateString, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar counts months from 0, so a March date yields month 2, which is what
                // DatePickerDialog expects.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog picker = new DatePickerDialog(menu.activity,
                        new DateSetListener(menu, calendar, 0), year, month, day);
                picker.setButton(DatePickerDialog.BUTTON_NEUTRAL, "清除",
                        new ScheduleColsClickListener(menu, 0));
                picker.show();
                break;
            }
            // This label sits after default, but Java matches by label, so mode 3 still lands
            // here. It reads startDateEdit and uses listener modes 1 and 3.
            case 3: {
                MenuRightFragment_ menu = fragment;
                String dateString = menu.startDateEdit.getText().toString();
                Date date = TextUtils.isEmpty(dateString) ? new Date() :
                        DateUtil.parseDate(dateString, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog picker = new DatePickerDialog(menu.activity,
                        new DateSetListener(menu, calendar, 1), year, month, day);
                picker.setButton(DatePickerDialog.BUTTON_NEUTRAL, "清除",
                        new ScheduleColsClickListener(menu, 3));
                picker.show();
                break;
            }
        }
    }
}
