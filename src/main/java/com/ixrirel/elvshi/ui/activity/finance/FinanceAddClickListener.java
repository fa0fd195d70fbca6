/*
 * Routes every tap on the finance-add form by the int type given at construction. Type 0 opens a
 * date picker seeded from the date field. Types 1 to 3 open choice dialogs over the primary
 * category, secondary category and pay-method arrays, which FinanceAddFutureListener fills in. Any
 * other value checks the price fields and then starts the form validator.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.DatePickerListener;

import app.util.misc.DateUtil;

import dialog.ChoiceDialog;

import java.util.Calendar;
import java.util.Date;

public final class FinanceAddClickListener implements View.OnClickListener {
	public final int type;
	public final FinanceAdd2Activity_ activity;

	public FinanceAddClickListener( FinanceAdd2Activity_ activity2, int i) {
		type = i;
		activity = activity2;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {
		case 0:
			String dateValue = AaseActivity.getTextString(activity.dateEdit);
	
		// The text must match yyyy-MM-dd. Calendar.MONTH is zero-based, and DatePickerDialog
		// expects it that way, so month is passed through unchanged.
		Date date = DateUtil.parse(dateValue, "yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		// The picker's listener gets this same calendar instance and the code 3.
		DatePickerDialog datePicker = new DatePickerDialog(activity,
				new DatePickerListener(activity, calendar,3), year, month,
				day);
		datePicker.show();
			break;
		case 1:
			// The dialog opens only after the category reply has filled the array, so a tap before
			// then does nothing.
			if (activity.primaryColumns != null) {
				//+++ create a menu dialog
				ChoiceDialog dialog = new ChoiceDialog(activity,"请选择",	activity.primaryColumns	,	new FinanceSelectListener(activity,2));
				dialog.show();
			}
			break;
		case 2:
			if (activity.secondaryColumns != null) {
				//+++ create a menu dialog
				ChoiceDialog dialog = new ChoiceDialog(activity,"请选择",	activity.secondaryColumns,	new FinanceSelectListener(activity,1));
				dialog.show();
			}
			break;
		case 3:
			if (activity.payColumns!=null) {
				//+++ create a menu dialog
				ChoiceDialog dialog = new ChoiceDialog( activity,"请选择",	activity.payColumns,
						new FinanceSelectListener(activity,0));
				dialog.show();
			}
			break;
		default:
			boolean validFlag = true;
			// The loop stops at the first empty or non-numeric field, so only one error is shown
			// per tap.
			for (int i = 0; i < activity.editFields.length; i++) {
				EditText editField = activity.editFields[i];
				String val = AaseActivity.getTextString(editField);
				if (TextUtils.isEmpty(val)) {
					editField.requestFocus();
					editField.setError("不能为空"); // 不然报错
					validFlag = false;
					break;
				}
				try {
					// This call only tests that the text parses. For example, "1.5" passes and
					// "abc" throws.
					Double.valueOf(val);
				} catch (Exception e) {
					editField.requestFocus();
					editField.setError("必须为数字"); // 不然报错
					validFlag = false;
					break;
				}
			}
			if (validFlag) {
				// With zero price rows the loop does nothing, and validation runs at once.
				activity.validator.validate();
			}
		}
	}
}
