/*
 * Receives Saripaar's validation outcome for the base-info screen. On failure, each error is shown
 * inline on its EditText or as a toast. On success, the name, the sex and the optional header
 * picture bytes go into a HashMap, which is passed to AuthProfessionActivity_ together with the
 * user profile when there is one. That screen reads them back from the "data" and "mUserProfile"
 * extras and is started for a result with request code 1.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.UserProfile;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

public final class AuthBaseInfoValidationListener implements Validator.ValidationListener {
    public final AuthBaseInfoActivity activity;

    public AuthBaseInfoValidationListener(AuthBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Errors are handled in list order, so when several EditTexts fail, all show their
        // messages, each takes focus in turn, and the last one keeps it.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this.activity.getBaseContext());
            // A view that is not a focusable EditText cannot show an inline error, so its message
            // goes to a toast instead.
            if (view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(message);
            } else {
                AppUtils.showToast(this.activity, message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        Object image = this.activity.headerImage.getTag(R.id.headerImageTag);
        String fullName = this.activity.nameValue.getText().toString();
        // Any checked id other than R.id.male, including -1 when nothing is checked, gives "女".
        String sexStr = this.activity.sexGroup.getCheckedRadioButtonId() == R.id.male ? "男" : "女";

        // A HashMap is Serializable, which lets the whole form travel as one Intent extra.
        HashMap form = new HashMap();
        form.put("FullName", fullName);
        form.put("Sexs", sexStr);
        // The tag is forwarded only when it is a byte array; a missing tag or one of another type
        // leaves "PicPath" out of the map.
        if (image instanceof byte[]) {
            form.put("PicPath", image);
        }

        Intent intent = new Intent(this.activity, AuthProfessionActivity_.class);
        intent.putExtra("data", form);
        UserProfile profile = this.activity.userProfile;
        if (profile != null) {
            intent.putExtra("mUserProfile", profile);
        }
        this.activity.startActivityForResult(intent, 1);
    }
}
