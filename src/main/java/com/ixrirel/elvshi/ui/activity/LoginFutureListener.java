/*
 * Reacts to each stage of the login screen's requests, with the branch chosen by kind. Kinds 0, 2
 * and any unmatched value treat the result as a login: a progress indicator shows on start and
 * hides on completion or error. Kind 1 handles a code request. It disables the send button while
 * the request runs. On success it starts a scheduled local future, and that future's listener is a
 * CountdownListener on the same activity.
 */
package com.ixrirel.elvshi.ui.activity;

import android.text.TextUtils;

import app.util.AppUtils;

import com.android.agnetty.core.AgnettyFuture;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.future.local.LocalFuture;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class LoginFutureListener extends AgnettyFutureListener {

    /**
     * 0, 2 or any unmatched value means a login; 1 means a code request from the send button.
     */
    public final int kind;
    public final LoginActivity activity;

    public LoginFutureListener(LoginActivity context, int kind) {
        super();
        this.kind = kind;
        this.activity = context;
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (kind) {
            case 0:
                activity.showProgress();
                break;
            case 1:
                activity.sendCodeBtn.setEnabled(false);
                break;
            case 2:
                activity.showProgress();
                break;
            default:
                activity.showProgress();
                break;
        }
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (kind) {
            case 0:
                activity.dismissProgress();
                // The attachment is expected to be an AppResponse. Status 0 passes it to
                // handleLoginResponse; any other status shows Message only when it is non-empty.
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {// 登录成功
                    LoginActivity.handleLoginResponse(activity, response);
                } else {
                    if (!TextUtils.isEmpty(response.Message))
                        AppUtils.showToast(activity, response.Message);
                }
                break;
            case 1:
                AppResponse response_ = (AppResponse) result.getAttach();
                if (response_.Status == 0) {// 获取验证码成功
                    // The button stays disabled, as onStart left it, and its tag is set to 0
                    // before the scheduled future runs.
                    activity.sendCodeBtn.setEnabled(false);
                    activity.sendCodeBtn.setEnabled(false);
                    activity.sendCodeBtn.setTag(0);
                    // Built only after a successful code request. The future is passed to its own
                    // listener so the listener can reach it.
                    AgnettyFuture execute = new LocalFuture.Builder(activity).setSchedule(0, 1000, 61).create();
                    execute.setListener(new CountdownListener(0, activity, execute));
                    execute.execute();
                } else {
                    // Unlike the login branches, the message is shown even when empty, and the
                    // button is re-enabled so the user can retry.
                    AppUtils.showToast(activity, response_.Message);
                    activity.sendCodeBtn.setEnabled(true);
                }
                break;
            case 2:
                activity.dismissProgress();
                AppResponse response_2 = (AppResponse) result.getAttach();
                if (response_2.Status == 0) {// 登录成功
                    LoginActivity.handleLoginResponse(activity, response_2);
                } else {
                    if (!TextUtils.isEmpty(response_2.Message))
                        AppUtils.showToast(activity, response_2.Message);
                }
                break;
            default:
                activity.dismissProgress();
                AppResponse response_3 = (AppResponse) result.getAttach();
                if (response_3.Status == 0) {// 登录成功
                    LoginActivity.handleLoginResponse(activity, response_3);
                } else {
                    if (!TextUtils.isEmpty(response_3.Message))
                        AppUtils.showToast(activity, response_3.Message);
                }
                break;
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        switch (kind) {
            case 0:
                activity.dismissProgress();
                AppUtils.showToast(activity, "\u7f51\u7edc\u5f02\u5e38");
                break;
            case 1:
                // For a code request, only the button is restored and no toast appears. The login
                // kinds instead hide the progress indicator and show a fixed message.
                activity.sendCodeBtn.setEnabled(true);
                break;
            case 2:
                activity.dismissProgress();
                AppUtils.showToast(activity, "\u7f51\u7edc\u5f02\u5e38");
                break;
            default:
                activity.dismissProgress();
                AppUtils.showToast(activity, "\u7f51\u7edc\u5f02\u5e38");
                break;
        }
    }
}
