/*
 * Reacts to the automatic apply form's validation result. On success it opens the generate screen
 * with the chosen case and finishes the apply activity; on failure it shows each error inline on a
 * focusable EditText, or as a toast for any other view.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import compat.AppConstants;
import app.util.AppUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class ApplyValidationListener implements Validator.ValidationListener {

    public final OfficialApplyBaseFragment fragment;

    public ApplyValidationListener(OfficialApplyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValidationSucceeded() {

        OfficialApplyBaseFragment fragment1 = ApplyValidationListener.this.fragment;
        OfficialApplyActivity officialApplyActivity = fragment1.activity;
        int defaultFlag = OfficialGenerateActivity_.DEFAULT_SOURCE;
        Intent intent = new Intent(officialApplyActivity, OfficialGenerateActivity_.class);
        // selectedCase is set by OfficialAutoFragment.onActivityResult when a case is picked.
        intent.putExtra("caseItem", fragment1.selectedCase);
        if (officialApplyActivity instanceof Activity) {
            Object lock = AppConstants.LOCK;
            // A negative request code makes this act as a plain start, so no result is delivered
            // back to this activity.
            officialApplyActivity.startActivityForResult(intent, -1, null);
        } else {
            officialApplyActivity.startActivity(intent, null);
        }
        // Finishing here takes the form off the back stack, so pressing back on the generate
        // screen does not return to it.
        fragment1.activity.finish();
    }

    @Override
    public final void onValidationFailed(List errors) {

        List<ValidationError> errors1 = (List<ValidationError>) errors;
        for (ValidationError error : errors1) {
            View view = error.getView();
            OfficialApplyBaseFragment fragment1 = ApplyValidationListener.this.fragment;
            String message = error.getCollatedErrorMessage(fragment1.activity);
            // When several errors arrive, each focusable field requests focus in turn, so the last
            // one processed keeps it.
            if ((view instanceof EditText) && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(message);
            } else {
                OfficialApplyActivity officialApplyActivity = fragment1.activity;
                officialApplyActivity.getClass();
                AppUtils.showToast(officialApplyActivity, message);
            }
        }
    }
}
