/*
 * Dispatches taps on the manual application form by index. 0 picks the seal matter from
 * fragment.columns, 1 opens a date picker for lyrq, 2 launches case selection with request 1, 3
 * opens OfficialFilesActivity_ with request 2, and any other index runs the validator. Results for
 * requests 1 and 2 come back through OfficialManualFragment2.onActivityResult.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.callbacks.DialogClickHandler;
import app.util.misc.DateUtil;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.bill.DatePickerListener;
import dialog.ChoiceDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 控件点击监听器
 * 
 */
public final class OfficialApplyClickListener implements View.OnClickListener {
	public final int index;
	public final OfficialManualFragment2 fragment;

	public OfficialApplyClickListener(OfficialManualFragment2 activity, int index) {
		this.index = index;
		this.fragment = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (index) {
		case 0:
			// Until columns is set, tapping the matter field does nothing.
			if (fragment.columns != null) {
				new ChoiceDialog(fragment.activity, "用印事项", fragment.columns,
						new DialogClickHandler(fragment, 18)).show();
			}
			break;
		case 1:
			String textDate = fragment.lyrq.getText().toString();
			Calendar calendar = Calendar.getInstance();
			// The picker starts at today when the field is empty; otherwise it starts at the
			// field's date, read as yyyy-MM-dd.
			if (TextUtils.isEmpty(textDate)) {
				calendar.setTime(new Date());
			} else {
				calendar.setTime(DateUtil.parseDate(textDate, "yyyy-MM-dd"));
			}
			DatePickerDialog datePicker = new DatePickerDialog(fragment.activity,
					new DatePickerListener(fragment, calendar, 10),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			datePicker.show();
			break;
		case 2:
			new ActivityLauncher(fragment, 14).startForResult(1);
			break;
		case 3:
			// The tag holds the list returned by the files screen, or null before the first
			// return; it is sent back along with the form's request id mid.
			ArrayList<?> files = (ArrayList<?>) fragment.xgwj.getTag();
                	Intent intent = new Intent(fragment.getActivity(), 
                		OfficialFilesActivity_.class);
                	intent.putExtra("Mid",fragment.mid);
                	intent.putExtra("files", files);
                	fragment.startActivityForResult(intent, 2);
			break;
		default:
			// What happens after validation is handled by the ManualValidationListener set up in
			// bindViews.
			fragment.validator.validate();
			break;
		}
	}

}
