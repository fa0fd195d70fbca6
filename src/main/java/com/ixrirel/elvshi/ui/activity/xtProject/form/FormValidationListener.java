/*
 * Saripaar listener that records the outcome in the form's valid flag and, on failure, shows each
 * error on its view. Focusable EditText fields and TitleEditText fields that contain something
 * focusable get focus and an inline error. Any other view gets a toast instead.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import app.util.AppUtils;

import java.util.List;

/**
 * 表单验证侦听器
 * 
 */
public final class FormValidationListener implements Validator.ValidationListener {

	public final ProjectBaseFragment form;

	public FormValidationListener(ProjectBaseFragment form) {
		this.form = form;
	}
	
	@Override
	public final void onValidationSucceeded() {
		form.valid = true;
	}

	@Override
	public final void onValidationFailed(List errors) {
		form.valid = false;
		// Display error messages ;)
		for (Object error2 : errors) {
			ValidationError error = (ValidationError) error2;
			View view = error.getView();
			// The collated message combines the messages of every rule that failed on that view.
			String message = error.getCollatedErrorMessage(form.activity);

			// Display error as per the View type
			if (view instanceof EditText && view.isFocusable()) {
				// EditText field
				view.requestFocus();
				EditText field = (EditText) view;
				field.setError(message);
			} else if (view instanceof TitleEditText && view.hasFocusable()) {
				// TitleEditText field
				view.requestFocus();
				TitleEditText field = (TitleEditText) view;
				field.setError(message);
			} else {
				// Generate a simple error view
				AppUtils.showToast(form.activity, message);
			}
		}
	}
}
