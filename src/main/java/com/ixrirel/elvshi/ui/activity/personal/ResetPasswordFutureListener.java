/*
 * Reacts to the two network calls of the recovery screen, chosen by mode. Mode 0 follows the code
 * request and starts the resend countdown, and any other mode follows the password reset itself.
 * In both modes secondButton stays disabled while a call is in flight and is enabled again when
 * the call fails or is rejected. Mode 0's countdown keeps it disabled after success.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import com.android.agnetty.core.AgnettyException;
import com.android.agnetty.core.AgnettyFuture;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.future.local.LocalFuture;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.CountdownListener;

import app.util.AppUtils;

public final class ResetPasswordFutureListener extends AgnettyFutureListener {
    public final int mode;
    public final FindPasswordActivity activity;

    public ResetPasswordFutureListener(FindPasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0:
                AppResponse response = (AppResponse) result.getAttach();
                // Status 0 means the code was sent: the button stays disabled and its tag is reset
                // to 0 before the countdown future starts. Any other status shows the server's
                // message and re-enables the button for a retry.
                if (response.Status == 0) {
                    activity.secondButton.setEnabled(false);
                    activity.secondButton.setEnabled(false);
                    activity.secondButton.setTag(Integer.valueOf(0));
                    // ticks once a second, 61 times, for the resend countdown
                    AgnettyFuture future = new LocalFuture.Builder(activity).setSchedule(0, 1000, 61).create();
                    future.setListener(new CountdownListener(14, activity, future));
                    future.execute();
                } else {
                    AppUtils.showToast(activity, response.Message);
                    activity.secondButton.setEnabled(true);
                }
                break;
            default:
                // The progress shown in onStart is dismissed and the button re-enabled whatever
                // the status, so the form is usable again after a rejected reset.
                activity.dismissProgress();
                activity.secondButton.setEnabled(true);
                AppResponse resetResponse = (AppResponse) result.getAttach();
                int StatusCode = resetResponse.Status;
                // Status 0 closes the screen and then shows a fixed toast, 1 shows the server's
                // message, and any other value shows a second fixed toast.
                if (StatusCode == 0) {
                    activity.finish();
                    AppUtils.showToast(activity, "密码修改成功");
                } else if (StatusCode == 1) {
                    AppUtils.showToast(activity, resetResponse.Message);
                } else {
                    AppUtils.showToast(activity, "系统错误");
                }
                break;
        }


    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (mode) {
            case 0: activity.secondButton.setEnabled(false); break;
            // Mode 1 only shows progress here, because the validation listener disabled the button
            // before sending the request.
            default: activity.showProgress(); break;
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        switch (mode) {
            case 0: activity.secondButton.setEnabled(true); break;
            default:
                activity.dismissProgress();
                activity.secondButton.setEnabled(true);
                Exception exception = result.getException();
                // An AgnettyException gets one fixed toast; any other exception, or none at all,
                // gets a different fixed toast.
                if (exception != null && exception instanceof AgnettyException) {
                    AppUtils.showToast(activity, "请检查网络");
                } else {
                    AppUtils.showToast(activity, "未知道错误");
                }
        }

    }

}
