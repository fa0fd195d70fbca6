/*
 * Receives the outcome of validating the recovery form. Failures are shown next to their fields or
 * as toasts, and success sends the reset request with phone, code and new password.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Iterator;
import java.util.List;

import app.util.AppUtils;

public final class FindPasswordValidationListener implements Validator.ValidationListener {
    public final FindPasswordActivity activity;

    public FindPasswordValidationListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidationFailed(List errors) {
        FindPasswordActivity activity = this.activity;
        Iterator iterator = errors.iterator();

        while(iterator.hasNext()) {
            ValidationError error = (ValidationError)iterator.next();
            View view = error.getView();
            String message = error.getCollatedErrorMessage(activity.getBaseContext());
            // Each failing editable field takes focus in turn, so the last one in the list ends up
            // focused; errors on text1 and text3, for example, leave the cursor in text3. Views
            // that are not focusable EditTexts get a toast instead.
            if (view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText)view).setError(message);
            } else {
                AppUtils.showToast(activity, message);
            }
        }

    }

    @Override
    public final void onValidationSucceeded() {
        FindPasswordActivity activity = this.activity;
        String phone = activity.text1.getText().toString();
        String code = activity.text2.getText().toString();
        String password = activity.text3.getText().toString();
        // The button is disabled before sending so the reset cannot be fired twice while waiting;
        // ResetPasswordFutureListener in mode 1 enables it again on completion or on exception.
        activity.secondButton.setEnabled(false);
        AppRequest request = (new AppRequest.Build("Login/ResetPassword")).addParam("Phone", phone).addParam("Code", code).addParam("NewPass", password).create();
        (new HttpJsonFuture.Builder(activity)).setData(request).setListener(new ResetPasswordFutureListener(activity, 1)).execute();
    }

}
