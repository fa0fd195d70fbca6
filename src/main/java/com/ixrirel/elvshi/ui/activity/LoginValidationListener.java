/*
 * Acts on saripaar validation results: success submits the login, and each failure shows inline on
 * a focusable EditText or as a toast for any other view.
 */
package com.ixrirel.elvshi.ui.activity;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class LoginValidationListener implements Validator.ValidationListener {

    public final LoginActivity activity;

    public LoginValidationListener(LoginActivity context) {
        this.activity = context;
    }

    @Override
    public final void onValidationSucceeded() {
        int mode = LoginActivity.DEFAULT_MODE;
        activity.submitLogin();
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors) {
        // Errors are handled in list order. With several failing fields, focus ends on the last
        // EditText, and each field keeps its own error text.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(activity.getBaseContext());

            // Display error messages ;)
            if (view instanceof EditText && view.isFocusable()) {
                EditText et = (EditText) view;
                et.requestFocus();
                et.setError(message);
            } else {
                AppUtils.showToast(activity, message);
            }
        }
    }
}
