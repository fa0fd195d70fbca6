/*
 * Dispatches clicks in the finance filter drawer by mode. Mode 0 closes the drawer and runs the
 * search; modes 1 to 3 open choice dialogs for category, subcategory and payment method. Mode 4
 * opens the start-date picker and any other value opens the end-date picker. Dialog choices and
 * dates flow back through FinanceFilterDialogListener and FinanceFilterDateListener, which write
 * into the same MenuRightFragment fields that the search reads.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;

import app.util.misc.DateUtil;

import java.util.Calendar;
import java.util.Date;

import dialog.ChoiceDialog;

/**
 * 点击事件统一处理
 *
 */
public final class MenuRightClickListener implements View.OnClickListener {
    public final int mode;
    public final MenuRightFragment_ fragment;

    public MenuRightClickListener(MenuRightFragment_ fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.activity.hideKeyBord(view);
                fragment.searchHelper.getDrawerLayout().closeDrawers();

                // The selected items live in the fields' tags, not their text, and a null tag
                // means no filter for that field.
                FinanceCols financeItem =
                        (FinanceCols) fragment.financeTypeEdit.getTag();
                FinanceCols financeSubItem =
                        (FinanceCols) fragment.financeSubTypeEdit.getTag();
                PayCols payItem = (PayCols) fragment.payTypeEdit.getTag();

                // An unset filter becomes "", so the search always receives six non-null strings.
                String fntid = financeItem == null ? "" : financeItem.ID;
                String fnstid = financeSubItem == null ? "" : financeSubItem.ID;
                String zffsid = payItem == null ? "" : payItem.Tid;
                String keyword = fragment.keywordEdit.getText().toString();
                String fyrqq = fragment.startDateEdit.getText().toString();
                String fyrqz = fragment.endDateEdit.getText().toString();

                // The values sit at fixed positions: keyword, category ID, subcategory ID, payment
                // method Tid, start date, end date. Reordering them changes what
                // searchHelper.search receives at each index.
                String[] args = {
                        keyword,
                        fntid,
                        fnstid,
                        zffsid,
                        fyrqq,
                        fyrqz
                };

                fragment.searchHelper.search(args);
                break;
            case 1:
                // The category and payment dialogs open only after FinanceFilterFutureListener has
                // loaded their lists; before that the click does nothing.
                if (fragment.financeTypes != null) {
                    ChoiceDialog dialog = new ChoiceDialog(fragment.activity, "请选择", fragment.financeTypes, new FinanceFilterDialogListener(fragment, 3));

                    dialog.show();
                }
                break;
            case 2:
                // The subtype list is passed without a null check. FinanceFilterDialogListener
                // with mode 3 sets it to the chosen category's children or to an empty array.
                ChoiceDialog subTypeDialog = new ChoiceDialog(fragment.activity, "请选择", fragment.financeSubTypes, new FinanceFilterDialogListener(
                        fragment, 4));

                subTypeDialog.show();
                break;
            case 3:
                if (fragment.payTypes != null) {
                    ChoiceDialog dialog = new ChoiceDialog(fragment.activity, "请选择", fragment.payTypes, new FinanceFilterDialogListener(fragment, 2));

                    dialog.show();
                }
                break;
            case 4:
                Date currDate;

                String text = fragment.startDateEdit.getText().toString();
                // An empty start field seeds the picker with today; otherwise the text must parse
                // as yyyy-MM-dd.
                if (TextUtils.isEmpty(text))
                {
                    currDate = new Date();
                }
                else
                {
                    currDate = DateUtil.parse(text, "yyyy-MM-dd");
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currDate);

                int year1 = calendar.get(Calendar.YEAR);
                int month1 = calendar.get(Calendar.MONTH);// 月比实际月份小1，例如此处1现实实际为2月
                int day1 = calendar.get(Calendar.DAY_OF_MONTH);

                // The calendar goes to the date listener, which updates it with the chosen date
                // and writes the start field.
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(
                        fragment.activity,
                        new FinanceFilterDateListener(fragment, calendar, 0),
                        year1, month1, day1);
                // The neutral button clears the start field through FinanceFilterDialogListener
                // with mode 0.
                datePickerDialog1.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new
                        FinanceFilterDialogListener(fragment, 0));
                datePickerDialog1.show();
                break;
            default:
                Date currDate1;

                // The end date follows the same steps, using calendar1, listener mode 1 and a
                // clear button that empties endDateEdit.
                String text1 = fragment.endDateEdit.getText().toString();
                if (TextUtils.isEmpty(text1))
                {
                    currDate1 = new Date();
                }
                else
                {
                    currDate1 = DateUtil.parse(text1, "yyyy-MM-dd");
                }
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(currDate1);

                int year2 = calendar1.get(Calendar.YEAR);
                int month2 = calendar1.get(Calendar.MONTH);// 月比实际月份小1，例如此处1现实实际为2月
                int day2 = calendar1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog2 = new DatePickerDialog(
                        fragment.activity,
                        new FinanceFilterDateListener(fragment, calendar1, 1),
                        year2, month2, day2);
                datePickerDialog2.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new
                        FinanceFilterDialogListener(fragment, 1));
                datePickerDialog2.show();
                break;
        }
    }
}
