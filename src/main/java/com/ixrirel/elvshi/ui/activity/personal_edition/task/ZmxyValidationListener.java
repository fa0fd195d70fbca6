/*
 * Receives Saripaar's validation outcome for the verification form. On success it submits the name
 * and ID number with a return URL and passes the response to ZmxyResultListener in submit mode. On
 * failure it shows each error on its field or as a toast.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.task;

import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import app.util.AppUtils;

public final class ZmxyValidationListener implements Validator.ValidationListener {
    public final ZmxyActivity activity;

    public ZmxyValidationListener(ZmxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidationSucceeded() {
        // 验证通过提交
        ZmxyActivity activity = this.activity;
        // Both values are sent exactly as typed, without trimming.
        String name = activity.name.getText().toString();
        String idCard = activity.idCard.getText().toString();

        AppRequest appRequest = new AppRequest.Build("System/PersonalRealNameAuthentication")
                .addParam("Name", name)
                .addParam("Card", idCard)
                .addParam("ReturnUrl", "elvshi_contacts://zmxy")
                .create();

        new HttpJsonFuture.Builder(activity)
                .setData(appRequest)
                .setListener(new ZmxyResultListener(activity, ZmxyResultListener.MODE_AUTHENTICATE)) // 上传信息完成，并拉起对应的的支付宝
                .execute();
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors) {
        // Each error's messages are collated for its view. A focusable EditText gets focus and an
        // inline error; any other view, or a field that cannot take focus, falls back to a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            ZmxyActivity activity = this.activity;
            String message = error.getCollatedErrorMessage(activity.getBaseContext());
            // Display error messages ;)
            if (view instanceof EditText) {
                if (view.isFocusable()) {
                    view.requestFocus();
                    ((EditText) view).setError(message);
                    continue;
                }
            }
            AppUtils.showToast(activity, message);

        }
    }
}
