/*
 * Receives Saripaar's validation outcome for a BaseDynamicFormFragment. Success sets its formValid
 * flag. Failure shows the first error, either inline on a focusable EditText or as a toast using
 * the fragment's activity as context.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Iterator;
import java.util.List;

import app.util.AppUtils;

public final class FormValidationListener implements Validator.ValidationListener {
    public final BaseDynamicFormFragment activity;

    public FormValidationListener(BaseDynamicFormFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onValidationSucceeded() {
        // The flag is only ever set to true here; a failed pass leaves it as it was.
        activity.formValid = true;
    }

    @Override
    public void onValidationFailed(List<ValidationError> validationErrorList) {
        // Only the first error is shown
        Iterator<ValidationError> iterator = validationErrorList.iterator();
        // An empty error list shows nothing.
        if (iterator.hasNext()) {
            ValidationError error = iterator.next();
            View view = error.getView();
            String collatedErrorMessage = error.getCollatedErrorMessage(activity.activity);
            // Any other view, or an EditText that cannot take focus, gets a toast instead of an
            // inline error.
            if (view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(collatedErrorMessage);
            } else {
                AppUtils.showToast(activity.activity, collatedErrorMessage);
            }
        }
    }
}
