/*
 * Saripaar rule that passes when either time field is empty, and otherwise only when the begin
 * time is strictly before the end time. Both fields are read from the form, not from the EditText
 * it is given, and both are parsed at minute precision, so two equal minutes fail the rule.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.content.Context;
import android.widget.EditText;

import com.android.agnetty.utils.StringUtil;
import com.mobsandgeeks.saripaar.QuickRule;

import app.util.misc.DateUtil;

public final class EndTimeValidationRule extends QuickRule<EditText> {

	public final ProjectBaseFragment form;

	public EndTimeValidationRule(ProjectBaseFragment form) {
		this.form = form;
	}

	@Override
	public final boolean isValid(EditText editText) {
		String startTime = form.beginTime.getText().toString(), endTime = form.endTime
				.getText().toString();
		
		if (StringUtil.isEmpty(startTime) || StringUtil.isEmpty(endTime)) {
			return true;
		}
		
		return DateUtil.parse(startTime, "yyyy-MM-dd HH:mm")
				.before(DateUtil.parse(endTime, "yyyy-MM-dd HH:mm"));
	}

	@Override
	public final String getMessage(Context context) {
		return "截止时间必须大于开始时间";
	}

}
