/*
 * Opens the right input for whichever notice-form control was tapped, chosen by the type fixed at
 * construction. Types 0, 2 and 3 seed a platform date picker from the filing, verdict or appeal
 * field and hand the picked date to AddDateSetListener. Type 1 uses a custom picker for the
 * hearing date, and type 4 starts case selection for a result. Any other type runs the form
 * validator, whose outcome reaches the validator's listener.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import callbacks.PickerCallback;
import app.util.misc.DateUtil;

import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;

import dialogs.DatePickerDialog2;

import java.util.Calendar;
import java.util.Date;

public final class AddClickListener implements android.view.View.OnClickListener {

	public final int type;
	public final CourtNoticeAddActivity_ activity;

	public AddClickListener(CourtNoticeAddActivity_ activity, int t) {
		type = t;
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		switch (type) {
			case 0: {
				String text = AaseActivity.getTextString(activity.filingDate);
				// An empty field opens the picker on today; otherwise the field's text is parsed
				// as yyyy-MM-dd.
				Date date = TextUtils.isEmpty(text) ? new Date() : DateUtil.parse(text, "yyyy-MM-dd");
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				int year = calendar.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so it
				// is passed on unchanged.
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				// The listener type differs from this click type: click 0 (filing) maps to
				// listener 2, whose default branch writes the filing field. Click 2 (verdict) maps
				// to 1, and click 3 (appeal) maps to 0. The seeded calendar is handed over and
				// reused by the listener.
				new DatePickerDialog(activity, new AddDateSetListener(activity, calendar, 2), year, month, day).show();
				break;
			}
			case 1: {
				String text = AaseActivity.getTextString(activity.hearingDate);
				DatePickerDialog2 picker = new DatePickerDialog2(activity, text);
				picker.showFor(activity.hearingDate);
				picker.listener = new PickerCallback(activity, 14);
				break;
			}
			case 2: {
				String text = AaseActivity.getTextString(activity.verdictDate);
				Date date = TextUtils.isEmpty(text) ? new Date() : DateUtil.parse(text, "yyyy-MM-dd");
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				new DatePickerDialog(activity, new AddDateSetListener(activity, calendar, 1), year, month, day).show();
				break;
			}
			case 3: {
				String text = AaseActivity.getTextString(activity.appealDate);
				Date date = TextUtils.isEmpty(text) ? new Date() : DateUtil.parse(text, "yyyy-MM-dd");
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				new DatePickerDialog(activity, new AddDateSetListener(activity, calendar, 0), year, month, day).show();
				break;
			}
			case 4:
				// Started for a result with request code 1, so the chosen case comes back through
				// the activity's result callback.
				SelectCaseActivity_.createLauncher(activity).startForResult(1);
				break;
			default:
				// Any other type acts as the submit button; the Saripaar validator reports success
				// or failure to its listener rather than returning it here.
				activity.validator.validate();
				break;
		}
	}

}
