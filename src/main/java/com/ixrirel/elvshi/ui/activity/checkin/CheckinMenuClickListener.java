/*
 * Handles clicks in the check-in record filter drawer, selected by type. Type 0 applies the
 * filter: it copies the date texts and the IDs of the tagged case type and sub-type into the
 * record activity, then reloads its list from page 1. Types 1 and 2 open choice dialogs over the
 * case types or sub-types, and a CheckinFilterDialogListener of type 0 or 1 takes the pick. Type 3
 * and any other type open a date picker for the start or end date, seeded from the field's current
 * text; its neutral button clears that field.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.pojo.CheckinCols;

import java.util.Calendar;
import java.util.Date;

import dialog.ChoiceDialog;
import app.util.misc.DateUtil;

public final class CheckinMenuClickListener implements View.OnClickListener {

    public final int type;
    public final MenuRightFragment_ fragment;

    public CheckinMenuClickListener(MenuRightFragment_ fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The drawer closes first. The filter values are then read from the fragment's
                // views, which are left unchanged for the next time the drawer opens.
                fragment.recordActivity.drawerLayout.closeDrawers();
                String startDate = fragment.startDateView.getText().toString();
                String endDate = fragment.endDateView.getText().toString();
                CheckinCols caseType = (CheckinCols) fragment.caseTypeView.getTag();
                // An unset tag becomes an empty string, so with no case type chosen typeId is "",
                // and the same holds for subTypeId.
                String param1 = caseType == null ? "" : caseType.ID;
                CheckinCols subType = (CheckinCols) fragment.subTypeView.getTag();
                String param2 = subType == null ? "" : subType.ID;
                CheckinRecordActivity recordActivity = fragment.recordActivity;
                recordActivity.startDate = startDate;
                recordActivity.endDate = endDate;
                recordActivity.typeId = param1;
                recordActivity.subTypeId = param2;
                // Restart the record list from the first page with the new filter
                recordActivity.pageIndex = 1;
                // Old rows are dropped and the adapter is notified before loadData, so results of
                // the new filter are not appended to rows of the old one.
                recordActivity.records.clear();
                recordActivity.adapter.notifyDataSetChanged();
                recordActivity.loadData();
                break;
            case 1:
                // Only null is checked here, so an empty array still reaches ChoiceDialog; the
                // commit screen's listener skips empty arrays as well.
                if (fragment.caseTypes != null) {
                    new ChoiceDialog(fragment.recordActivity, "案件类型",
                            fragment.caseTypes,
                            new CheckinFilterDialogListener(fragment, 0)).show();
                }
                break;
            case 2:
                if (fragment.subTypes != null) {
                    new ChoiceDialog(fragment.recordActivity, "案件类型",
                            fragment.subTypes,
                            new CheckinFilterDialogListener(fragment, 1)).show();
                }
                break;
            case 3:
                String startDateTime = fragment.startDateView.getText().toString();
                // An empty field seeds the picker with the current date. Otherwise the text is
                // parsed as yyyy-MM-dd, the same format CheckinDateSetListener writes.
                Date startDateTmp = TextUtils.isEmpty(startDateTime)  ? new Date()
                        : DateUtil.parse(startDateTime, "yyyy-MM-dd");
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDateTmp);
                int startYear = startCalendar.get(Calendar.YEAR);
                int startMonth = startCalendar.get(Calendar.MONTH);
                int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog startDatePickerDialog = new DatePickerDialog(fragment.recordActivity,
                        new CheckinDateSetListener(fragment, startCalendar, 0), startYear, startMonth, startDay);
                // The neutral button gets a CheckinFilterDialogListener of type 2, which empties
                // the start field; the end picker below uses type 3.
                startDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, "清除", new CheckinFilterDialogListener(fragment, 2));
                startDatePickerDialog.show();
                break;
            default:
                String endDateTime = fragment.endDateView.getText().toString();
                Date endDateTmp = TextUtils.isEmpty(endDateTime) ? new Date() : DateUtil.parse(endDateTime, "yyyy-MM-dd");
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDateTmp);
                int endYear = endCalendar.get(Calendar.YEAR);
                int endMonth = endCalendar.get(Calendar.MONTH);
                int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog endDatePickerDialog = new DatePickerDialog(fragment.recordActivity,
                        new CheckinDateSetListener(fragment, endCalendar, 1), endYear, endMonth, endDay);
                endDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, "清除", new CheckinFilterDialogListener(fragment, 3));
                endDatePickerDialog.show();
                break;
        }
    }
}
