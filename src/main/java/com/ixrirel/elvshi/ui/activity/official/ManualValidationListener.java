/*
 * Runs after the manual apply form is validated. On success it shows progress, collects the chosen
 * column and the form fields into an Official/OfficialManual request and sends it asynchronously,
 * with ApplyResponseListener action 0 handling the reply; on failure it reports each error inline
 * or by toast.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.OfficialCols;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class ManualValidationListener implements Validator.ValidationListener {

    public final OfficialManualFragment manualFragment;

    public ManualValidationListener(OfficialManualFragment fragment) {
        manualFragment = fragment;
    }

    @Override
    public final void onValidationSucceeded() {

        OfficialManualFragment fragment = manualFragment;
        // ApplyResponseListener action 0 dismisses this progress on both a reply and an exception.
        fragment.activity.showProgress();
        // Precondition: yysx must carry an OfficialCols tag, which
        // OfficialManualFragment.applyColumn sets together with its text.
        OfficialCols item = (OfficialCols) fragment.yysx.getTag();

        // SCols sends the chosen column's Tid, not the text shown in yysx.
        AppRequest.Build b = new AppRequest.Build("Official/OfficialManual")
                .addParam("SCols", item.Tid);
        OfficialApplyActivity officialApplyActivity = fragment.activity;
        EditText title = fragment.shf;
        officialApplyActivity.getClass();
        b = b.addParam("Title", AaseActivity.getTextString(title));
        OfficialApplyActivity officialApplyActivity1 = fragment.activity;
        EditText stime = fragment.lyrq;
        officialApplyActivity1.getClass();
        b = b.addParam("STime", AaseActivity.getTextString(stime));
        Case case1 = fragment.selectedCase;
        // An empty string is sent when no case was selected, which the optional-case hint allows
        // to pass validation.
        b = b.addParam("CaseId", case1 == null ? "" : case1.ID);
        b = b.addParam("Mid", fragment.mid);
        OfficialApplyActivity officialApplyActivity2 = fragment.activity;
        EditText pnum = fragment.dyfs;
        officialApplyActivity2.getClass();
        b = b.addParam("PNum", AaseActivity.getTextString(pnum));
        OfficialApplyActivity officialApplyActivity3 = fragment.activity;
        EditText gnum = fragment.gzfs;
        officialApplyActivity3.getClass();
        b = b.addParam("GNum", AaseActivity.getTextString(gnum));
        OfficialApplyActivity officialApplyActivity4 = fragment.activity;
        EditText make = fragment.makeField;
        officialApplyActivity4.getClass();
        // Make is read from makeField, which carries no validation annotation in the fragment.
        b = b.addParam("Make", AaseActivity.getTextString(make));

        AppRequest request = b.create();
        // The call returns at once; the form stays open until ApplyResponseListener finishes the
        // activity on a successful reply.
        new HttpJsonFuture.Builder(fragment.activity).setData(request)
                .setListener(new ApplyResponseListener(fragment, 0)).execute();
    }

    @Override
    public final void onValidationFailed(List errors) {

        List<ValidationError> errors1 = (List<ValidationError>) errors;
        for (ValidationError error : errors1) {
            View view = error.getView();
            OfficialManualFragment fragment = manualFragment;
            String message = error.getCollatedErrorMessage(fragment.activity);
            // Only focusable EditTexts get inline errors; every other view falls back to a toast.
            if ((view instanceof EditText) && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(message);
            } else {
                OfficialApplyActivity officialApplyActivity = fragment.activity;
                officialApplyActivity.getClass();
                AppUtils.showToast(officialApplyActivity, message);
            }
        }
    }
}
