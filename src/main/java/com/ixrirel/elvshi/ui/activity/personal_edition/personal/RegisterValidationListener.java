/*
 * Receives the outcome of the registration form's Validator. On failure each error is shown on its
 * own field when that field is a focusable EditText, and as a toast otherwise. On success the
 * phone, code and password from text1, text2 and text3 are posted to Login/Register, and
 * RegisterFutureListener mode 1 handles the reply.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import java.util.Iterator;
import java.util.List;

public final class RegisterValidationListener
    implements com.mobsandgeeks.saripaar.Validator.ValidationListener
{

    public final PersonalRegisterActivity activity;

    public RegisterValidationListener(PersonalRegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onValidationFailed(List list)
    {
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            com.mobsandgeeks.saripaar.ValidationError validationerror = (com.mobsandgeeks.saripaar.ValidationError)iterator.next();
            View view = validationerror.getView();
            String msg = validationerror.getCollatedErrorMessage(activity.getBaseContext());
            // With several errors, each focusable field requests focus in turn, so the last one in
            // the list ends up focused.
            if(view instanceof EditText && view.isFocusable())
            {
                view.requestFocus();
                ((EditText)view).setError(msg);
            } else
            {
                AppUtils.showToast(activity, msg);
            }
        }

    }

    @Override
    public final void onValidationSucceeded()
    {
        String phone = AaseActivity.getTextString(activity.text1);
        String code = AaseActivity.getTextString(activity.text2);
        String pwd = AaseActivity.getTextString(activity.text3);

        // extraText stays disabled while the request runs; RegisterFutureListener mode 1 turns it
        // back on in both onComplete and onException.
        activity.extraText.setEnabled(false);
        AppRequest appRequest = (new AppRequest.Build("Login/Register"))
                .addParam("Phone", phone)
                .addParam("Code", code)
                .addParam("UPwd", pwd)
                .create();
        new HttpJsonFuture.Builder(activity).setData(appRequest).setListener(new RegisterFutureListener(activity, 1)).execute();
    }
}
