/*
 * Receives Saripaar validation results for the password change form. Failures are shown field by
 * field. On success, the old and new passwords go to Users/UsersEditPass, and an
 * ActivityResultListener of type 1 handles the reply.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class PasswordValidationListener implements Validator.ValidationListener {

    public final ModifyPasswordActivity activity;

    public PasswordValidationListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(activity.getBaseContext());

            // Focusable EditText fields get an inline error, and any other view falls back to a
            // toast; with several errors, focus ends on the last failing field in the list.
            if (view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(message);
            } else {
                AppUtils.showToast(activity, message);
            }
        }
    }

    @Override
    public final void onValidationSucceeded() {
        ModifyPasswordActivity activity = this.activity;
        // text1 holds the current password and text2 the new one, sent as Pwd and NewPwd
        // respectively.
        String oldPassword = activity.text1.getText().toString();
        String newPassword = activity.text2.getText().toString();

        AppRequest request = new AppRequest.Build("Users/UsersEditPass")
                .addParam("Pwd", oldPassword)
                .addParam("NewPwd", newPassword)
                .create();
        new HttpJsonFuture.Builder(activity)
                .setData(request)
                .setListener(new ActivityResultListener(activity, 1))
                .execute();
    }
}
