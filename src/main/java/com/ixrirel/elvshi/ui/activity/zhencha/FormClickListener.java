/*
 * Dispatches clicks on the add/edit form by kind. Kinds 0 to 2 open choice dialogs for the
 * province, city and district lists, and kind 3 opens one for the unit-name list; each dialog is
 * wired to a RegionPickListener whose kind handles that level. Kinds 4 and 5 open date pickers
 * seeded from the begin or end date field, kind 6 starts case selection for a result, and any
 * other kind runs form validation. The pick listener fills cities and districts when the level
 * above is chosen, so those dialogs do nothing until then.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;

import java.util.Calendar;
import java.util.Date;

import app.util.misc.DateUtil;
import dialog.ChoiceDialog;

public final class FormClickListener implements View.OnClickListener {

	public final int kind;
	public final JianChaAddActivity_ activity;

	public FormClickListener(JianChaAddActivity_ activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onClick(View clickView) {
		JianChaAddActivity_ activity2 = activity;
		switch (kind) {
		case 0:
			// Nothing happens while the list is unset, and the click is dropped without any
			// feedback.
			if (activity2.provinces == null) {
				return;
			}
			new ChoiceDialog(activity2, "请选择省/直辖市", activity2.provinces,
					new RegionPickListener(activity2, 2)).show();
			break;
		case 1:
			if (activity2.cities == null) {
				return;
			}
			new ChoiceDialog(activity2, "请选择地级市", activity2.cities,
					new RegionPickListener(activity2, 0)).show();
			break;
		case 2:
			if (activity2.districts == null) {
				return;
			}
			new ChoiceDialog(activity2, "请选择区", activity2.districts,
					new RegionPickListener(activity2, 3)).show();
			break;
		case 3:
			String[] unitNames = JianChaAddActivity.unitNames;
			new ChoiceDialog(activity2, "选择办案机关", unitNames,
					new RegionPickListener(activity2, 1)).show();
			break;
		case 4:
			String scBegDateString = activity2.scBegDate.getText().toString();
			// An empty field seeds the picker with today; otherwise the stored text is parsed as
			// yyyy-MM-dd.
			Date date = TextUtils.isEmpty(scBegDateString) ?
					new Date() : DateUtil.parseDate(scBegDateString, "yyyy-MM-dd");
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			int year = c.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so March
			// is passed as 2 and needs no adjustment.
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog datePickerDialog = new DatePickerDialog(activity2,
					new ZhenChaDatePickerListener(activity2, c, 1), year, month, day);
			datePickerDialog.show();
			break;
		case 5:
			String scEndDateString = activity2.scEndDate.getText().toString();
			date = TextUtils.isEmpty(scEndDateString) ?
					new Date() : DateUtil.parseDate(scEndDateString, "yyyy-MM-dd");
			c = Calendar.getInstance();
			c.setTime(date);
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
			datePickerDialog = new DatePickerDialog(activity2,
					new ZhenChaDatePickerListener(activity2, c, 0), year, month, day);
			datePickerDialog.show();
			break;
		case 6:
			// The chosen case comes back through onActivityResult with request code 1.
			activity2.startActivityForResult(new Intent(activity2,
					SelectCaseActivity_.class), 1);
			break;
		default:
			// The outcome is delivered to the listener registered on the validator, not returned
			// here.
			activity2.validator.validate();
			break;
		}
	}

}
