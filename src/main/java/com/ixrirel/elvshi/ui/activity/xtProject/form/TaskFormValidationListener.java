/*
 * Validation callback for the task form that records the outcome in the fragment's valid flag and
 * shows each error, either on the field itself or as a toast.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;

import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class TaskFormValidationListener implements Validator.ValidationListener {
    public final TaskEditBaseFragment fragment;

    public TaskFormValidationListener(TaskEditBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors) {
        TaskEditBaseFragment fragment = this.fragment;
        fragment.valid = false;
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(fragment.activity);
            // EditText errors show inline, and a TitleEditText is handled the same way when it or
            // a child can take focus; other views get a toast. Each failing field requests focus
            // in turn, so focus ends on the last one in the list.
            if ((view instanceof EditText) && view.isFocusable()) {
                view.requestFocus();
                EditText editText = (EditText) view;
                editText.setError(message);
            } else if ((view instanceof TitleEditText) && view.hasFocusable()) {
                view.requestFocus();
                TitleEditText editText = (TitleEditText) view;
                editText.setError(message);
            } else {
                AppUtils.showToast(fragment.activity, message);
            }
        }
    }

    @Override
    public final void onValidationSucceeded() {
        // getData reads this flag right after calling validate.
        fragment.valid = true;
    }
}
