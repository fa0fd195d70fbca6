/*
 * Receives the captcha page's JavaScript callbacks and closes the dialog that hosts the page. A
 * verify result is posted to the UI thread as a MultiTaskRunnable, together with this bridge
 * (which holds the phone number) and the result data.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Dialog;
import android.webkit.JavascriptInterface;

import app.task.MultiTaskRunnable;

public final class CaptchaJsBridge {
    public final String phone;
    public final LoginActivity activity;
    public Dialog dialog;

    public CaptchaJsBridge(LoginActivity_ activity, androidx.appcompat.app.AlertDialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }

    /**
     * JavaScript interface methods run on a WebView background thread rather than the UI thread,
     * so the follow-up work is handed over through runOnUiThread.
     */
    @JavascriptInterface
    public void getCaptchaVerifyParam(String data) {
        System.out.println(data);
        dialog.dismiss();
        dialog = null;
        activity.runOnUiThread(new MultiTaskRunnable(4, this, data));
    }

    @JavascriptInterface
    public void onClose() {
        dialog.dismiss();
        dialog = null;
    }
}
