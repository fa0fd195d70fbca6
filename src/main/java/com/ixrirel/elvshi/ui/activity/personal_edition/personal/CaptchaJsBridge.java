/*
 * Receives callbacks from the captcha page that RegisterClickListener loads into a dialog WebView,
 * where this object is exposed to script as "jsInterface". Both callbacks close the captcha
 * dialog. A verify result is then handed to the registration activity's UI thread together with
 * this bridge, which also carries the phone number that was validated before the dialog opened.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.app.Dialog;
import android.webkit.JavascriptInterface;

import app.task.MultiTaskRunnable;

public final class CaptchaJsBridge {

    public final PersonalRegisterActivity activity;

    public Dialog dialog;

    public final String phone;


    public CaptchaJsBridge(final PersonalRegisterActivity_ activity, androidx.appcompat.app.AlertDialog dialog, final String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }


    /**
     * JavaScript interface methods are called off the main thread, so the result is posted with
     * runOnUiThread instead of touching the views here.
     */
    @JavascriptInterface
    public void getCaptchaVerifyParam(String data) {

        System.out.println(data);
        dialog.dismiss();
        dialog = null;
        activity.runOnUiThread(new MultiTaskRunnable(6, this, data));
    }

    @JavascriptInterface
    public void onClose() {
        dialog.dismiss();
        dialog = null;
    }

}
