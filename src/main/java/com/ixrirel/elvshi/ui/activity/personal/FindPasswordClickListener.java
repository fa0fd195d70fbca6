/*
 * Handles the two buttons on the password recovery screen. Action 0 runs the form validator. Any
 * other action checks the phone number and, if it is valid, shows a captcha page in a WebView
 * dialog. The page reports back through the CaptchaJsInterface registered here, which also closes
 * the dialog.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.WebViewUrlClient;
import com.ixrirel.elvshi.ui.validation.PhoneValidator;

public final class FindPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final FindPasswordActivity_ activity;

    public FindPasswordClickListener(FindPasswordActivity_ activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            activity.validator.validate();
        } else {
            String phone = activity.text1.getText().toString();
            if (!PhoneValidator.getInstance().isValid(phone)) {
                activity.text1.requestFocus();
                // An invalid number stops here with an inline error, so no captcha dialog is
                // created.
                activity.text1.setError("请输入正确的手机号");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(R.layout.dialog_captcha);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                // The dialog must be shown before findViewById, since the layout given to setView
                // is only inflated when the dialog is created on show; looked up earlier, the
                // WebView would be null.
                dialog.show();
                WebView webview = (WebView)dialog.findViewById(R.id.webview);
                WebSettings settings = webview.getSettings();
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                // Cache mode 2 is LOAD_NO_CACHE, so the captcha page is fetched fresh; the page
                // also needs JavaScript and DOM storage enabled to run.
                settings.setCacheMode(2);
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                // The page reaches this bridge under the name jsInterface. The bridge gets the
                // dialog so it can close it, and the phone number that passed the check.
                webview.addJavascriptInterface(new CaptchaJsInterface(activity, dialog, phone), "jsInterface");
                webview.setWebViewClient(new WebViewUrlClient(activity, 3));
                webview.loadUrl("file:///android_asset/captcha/index.html");
            }
        }

    }

}
