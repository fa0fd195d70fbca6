/*
 * Bridge that the captcha page calls through the WebView; both methods dismiss the captcha dialog
 * and drop the reference. A successful result is passed on to the UI thread together with this
 * bridge.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.app.Dialog;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AlertDialog;

import app.task.MultiTaskRunnable;

public final class CaptchaJsInterface {
    public final String phone;
    public final FindPasswordActivity activity;
    public Dialog dialog;

    public CaptchaJsInterface(FindPasswordActivity_ activity, AlertDialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }

    /**
     * JavascriptInterface methods run on a WebView thread rather than the main thread, which is
     * why the follow-up is posted with runOnUiThread.
     */
    @JavascriptInterface
    public void getCaptchaVerifyParam(String verifyResult) {
        System.out.println(verifyResult);
        dialog.dismiss();
        dialog = null;
        activity.runOnUiThread(new MultiTaskRunnable(5, this, verifyResult));
    }

    @JavascriptInterface
    public void onClose() {
        dialog.dismiss();
        dialog = null;
    }

}
