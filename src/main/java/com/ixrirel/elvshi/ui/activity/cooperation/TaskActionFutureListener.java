/*
 * Receives the answers to the two requests made from a task action fragment. Type 0 serves the
 * apply request: it shows progress, reports the server message as a toast and, on status 0,
 * disables applyButton with a fixed label. Any other type serves the Join/GetRzStat check. A
 * status of 0 with Results 0 leads to applyForTask, any other number leads to
 * showAuthRequiredDialog, and a non-zero status shows the server message.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.util.AppUtils;

public final class TaskActionFutureListener extends AgnettyFutureListener {
    public final int actionType;
    public final TaskOtherActionFragment fragment;

    public TaskActionFutureListener(TaskOtherActionFragment fragment, int type) {
        this.actionType = type;
        this.fragment = fragment;
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (this.actionType){
            case 0:
                this.fragment.activity.showProgress();
                break;
            default:
                // Types other than 0 show no progress and leave onStart to the base class.
                super.onStart(result);
                break;
        }
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (this.actionType) {
            case 0:
                TaskOtherActionFragment fragment = this.fragment;
                fragment.activity.dismissProgress();
                AppResponse appResponse = (AppResponse) result.getAttach();
                BaseActivity baseActivity = fragment.activity;
                String message = appResponse.Message;
                // The message is shown whatever the status, so success and refusal are both
                // reported.
                AppUtils.showToast(baseActivity, message);
                if (appResponse.Status == 0) {
                    // Disabling the button on success stops the same task from being applied for
                    // twice from this view.
                    fragment.applyButton.setEnabled(false);
                    fragment.applyButton.setText("\u5df2\u7533\u8bf7\u6b64\u6848\u6e90");
                    break;
                }
                break;
            default:
                TaskOtherActionFragment taskActionOtherFragment2 = this.fragment;
                AppResponse appResponse2 = (AppResponse) result.getAttach();
                if (appResponse2.Status == 0) {
                    try {
                        String str = appResponse2.Results;
                        // Worked cases: Results "0" calls applyForTask, and "1" calls
                        // showAuthRequiredDialog. A null or non-numeric value makes parseInt
                        // throw, and the catch only prints it, so nothing is shown.
                        if (Integer.parseInt(str) == 0) {
                            TaskOtherActionFragment.applyForTask(taskActionOtherFragment2);
                        } else {
                            TaskOtherActionFragment.showAuthRequiredDialog(taskActionOtherFragment2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-zero status shows the server's message instead.
                    BaseActivity baseActivity2 = taskActionOtherFragment2.activity;
                    String str2 = appResponse2.Message;
                    AppUtils.showToast(baseActivity2, str2);
                }
                break;
        }

    }

    @Override
    public final void onException(AgnettyResult result) {
        switch (this.actionType) {
            case 0:
                // On failure, type 0 only dismisses its progress, with no toast.
                this.fragment.activity.dismissProgress();
                break;
            default:
                // On failure, the check shows the network exception string.
                AppUtils.showToastRes(this.fragment.activity, R.string.network_exception_message);
                break;
        }
    }
}
