/*
 * Receives the Saripaar validator's outcome for the Alipay account form on the add screen. On
 * failure, focusable EditText or TitleEditText fields get focus and an inline error, and any other
 * error is shown as a toast. On success, the screen's name_value and account_value are posted to
 * Finance/AddAdress.ashx as People and BankNumber. A ResponseCallback on that screen handles the
 * reply.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import app.glide.ResponseCallback;
import app.util.AppUtils;

public final class AlipayAddValidationListener implements Validator.ValidationListener {

    public final AlipayAddActivity activity;

    public AlipayAddValidationListener(AlipayAddActivity alipayAddActivity) {
        this.activity = alipayAddActivity;
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            AlipayAddActivity alipayAddActivity = this.activity;
            String collatedErrorMessage = error.getCollatedErrorMessage(alipayAddActivity.getBaseContext());
            // Each failing field requests focus in turn, so after the loop focus rests on the last
            // field that could take it.
            if (view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(collatedErrorMessage);
                continue;
            }
            // hasFocusable is true when this view or any of its descendants can take focus.
            if (view instanceof TitleEditText && view.hasFocusable()) {
                view.requestFocus();
                ((TitleEditText) view).setError(collatedErrorMessage);
                continue;
            }
            AppUtils.showToast(alipayAddActivity, collatedErrorMessage);
        }
    }

    @Override
    public final void onValidationSucceeded() {
        AlipayAddActivity alipayAddActivity = this.activity;
        AppRequest.Build build = new AppRequest.Build("Finance/AddAdress.ashx").addParam("People", alipayAddActivity.name_value).addParam("BankNumber", alipayAddActivity.account_value);
        // Only when the screen holds an account is its ID passed along with the builder and the
        // key "ID". A null account skips this step.
        if (alipayAddActivity.account != null) {
            android.support.v4.media.SharedHelpers.x(new StringBuilder(), alipayAddActivity.account.ID, "", build, "ID");
        }
        new HttpBaohanFuture.Builder(alipayAddActivity).setData(build.create()).setListener(new ResponseCallback(alipayAddActivity, 16)).execute();
    }
}
