/*
 * Handles the registration requests' callbacks by mode. Mode 0 disables extraText when its request
 * starts. On Status 0 the button stays disabled, its tag is set to 0 and a scheduled LocalFuture
 * starts under CountdownListener mode 15; otherwise the message is shown and the button is
 * re-enabled. Any other mode follows Login/Register: it shows and hides progress, re-enables
 * extraText, and closes the screen when Status is 0.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import com.android.agnetty.core.AgnettyException;
import com.android.agnetty.core.AgnettyFuture;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.future.local.LocalFuture;
import app.util.AppUtils;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.CountdownListener;

public final class RegisterFutureListener extends AgnettyFutureListener {
    public final PersonalRegisterActivity activity;
    public final int mode;

    public RegisterFutureListener(PersonalRegisterActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0:
                AppResponse appResponse = (AppResponse) result.getAttach();
                if (appResponse.Status == 0) {
                    activity.extraText.setEnabled(false);
                    activity.extraText.setEnabled(false);
                    // The tag is reset before the scheduled future starts, and the future is
                    // passed to its own CountdownListener so the listener can refer to it while it
                    // runs.
                    activity.extraText.setTag(0);
                    AgnettyFuture future = new LocalFuture.Builder(activity).setSchedule(0, 1000, 61).create();
                    future.setListener(new CountdownListener(15, activity, future));
                    future.execute();
                } else {
                    AppUtils.showToast(activity, appResponse.Message);
                    activity.extraText.setEnabled(true);
                }
                break;
            default:
                activity.dismissProgress();

                // extraText is re-enabled whatever the status, because onValidationSucceeded
                // disabled it before sending.
                activity.extraText.setEnabled(true);
                AppResponse appResponse2 = (AppResponse) result.getAttach();
                // Status 1 shows the server's message; any other non-zero value shows the generic
                // error text instead, e.g. Status 2 gives "系统错误".
                switch (appResponse2.Status) {
                    case 0:
                        activity.finish();
                        AppUtils.showToast(activity, "注册成功");
                        break;
                    case 1:
                        AppUtils.showToast(activity, appResponse2.Message);
                        break;
                    default:
                        AppUtils.showToast(activity, "系统错误");
                        break;
                }
                break;
        }


    }


    @Override
    public final void onException(AgnettyResult result) {

        switch (mode) {
            case 0:
                // A failed code request only restores the button, so the user can try again; no
                // message is shown.
                activity.extraText.setEnabled(true);
                break;
            default:
                activity.dismissProgress();
                activity.extraText.setEnabled(true);

                Exception exc = result.getException();
                // Only an AgnettyException is reported as a network problem; a null or any other
                // exception gets the generic text.
                if ((exc != null) && ((exc instanceof AgnettyException)))
                    AppUtils.showToast(activity, "请检查网络");
                else
                    AppUtils.showToast(activity, "未知道错误");
                break;


        }

    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (mode) {
            case 0:
                // Disabling the button at start blocks a second tap while the request runs;
                // onComplete or onException decides when it is usable again.
                activity.extraText.setEnabled(false);
                break;
            default:
                activity.showProgress();
                break;
        }
    }
}
