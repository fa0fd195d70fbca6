/*
 * Handles the outcome of validating the service-template form. On success it builds one
 * Case/EditCase request from the activity's fields, case type and dynamic columns, and sends it
 * with RequestListener2 code 2 taking the reply. On failure only the first error is shown. The
 * static showFirstError is also used by the customer form.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import app.util.AppUtils;

/**
 * Saves the service-template case once the form is valid; otherwise the first error is shown
 * on its field (or as a toast for views that are not editable).
 */
public final class Office41_5ValidationListener implements Validator.ValidationListener {

    public final Office41_5Activity activity;

    public Office41_5ValidationListener(Office41_5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidationSucceeded() {
        Office41_5Activity a = activity;
        // Cols and Ay come from the case type's Fid and ID, and Mid from caseId. The client goes
        // out as the plain text of wtr under TWtr.
        AppRequest.Build build = new AppRequest.Build("Case/EditCase")
                .addParam("Cols", a.caseCols.Fid)
                .addParam("Ay", a.caseCols.ID)
                .addParam("Mid", a.caseId)
                .addParam("Begtime", a.fwsj.getText().toString())
                .addParam("Ssbd", a.fwrc.getText().toString())
                .addParam("AyMake", a.dssx.getText().toString())
                .addParam("Price", a.fwfy.getText().toString())
                .addParam("TWtr", a.wtr.getText().toString())
                .addParam("UserDefId", a.zsahEdit.getText().toString())
                .addParam("AnYuanRen", a.ayr.getText().toString())
                .addParam("DiSanRen", a.disrEdit.getText().toString())
                .addParam("Des", a.bzsmEdit.getText().toString());
        // Only an edit carries ID; a new case is sent without it.
        if (a.caseItem != null) {
            build.addParam("ID", a.caseItem.ID);
        }
        // Adds the dynamic columns to the same builder before create() turns it into the request.
        a.formFragment.addFormParams(build);
        new HttpJsonFuture.Builder(a).setData(build.create()).setListener(new RequestListener2(a, 2)).execute();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        showFirstError(activity, errors);
    }

    /** Puts the first error on its EditText, or toasts it for any other view. */
    public static void showFirstError(android.content.Context context, List<ValidationError> errors) {
        // An empty list leaves the form untouched.
        if (errors.isEmpty()) {
            return;
        }
        ValidationError error = errors.get(0);
        View view = error.getView();
        // Saripaar combines the messages of all rules that failed on this view.
        String message = error.getCollatedErrorMessage(context);
        // A focusable EditText gets focus and an inline error. Anything else, such as the xgwj
        // file TextView, gets a toast instead.
        if (view instanceof EditText && view.isFocusable()) {
            view.requestFocus();
            ((EditText) view).setError(message);
        } else {
            AppUtils.showToast(context, message);
        }
    }
}
