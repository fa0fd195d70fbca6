/*
 * Dispatches the registration screen's actions by mode. Mode 0 runs the form validator, whose
 * RegisterValidationListener sends the registration. Mode 1 checks the phone number and, when it
 * is valid, opens a bundled captcha page in a WebView inside a dialog. Any other mode hands off to
 * ActivityLauncher with code 22.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.WebViewUrlClient;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.validation.PhoneValidator;

public final class RegisterClickListener implements android.view.View.OnClickListener {
    public final int mode;

    public final PersonalRegisterActivity_ activity;

    public RegisterClickListener(PersonalRegisterActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {

                activity.formValidator.validate();
                break;
            }
            case 1: {
                String phone = AaseActivity.getTextString(activity.text1);

                // The number is checked before the captcha opens, so the bridge only receives a
                // phone that PhoneValidator accepts; a rejected one just focuses text1 and marks
                // it with an error.
                if (!PhoneValidator.getInstance().isValid(phone)) {
                    activity.text1.requestFocus();
                    activity.text1.setError("请输入正确的手机号");
                } else {
                    androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    dialog.setView(R.layout.dialog_captcha);
                    dialog.setCancelable(true);
                    final androidx.appcompat.app.AlertDialog captchaDialog = dialog.create();
                    captchaDialog.show();

                    // The WebView can only be found after show(), because the dialog inflates the
                    // layout given to setView at that point.
                    WebView engine = (WebView) captchaDialog.findViewById(R.id.webview);

                    WebSettings webSettings = engine.getSettings();

                    // Remote WebView debugging is enabled only when the app is built as
                    // debuggable.
                    if ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                    // 设置加载进来的页面自适应手机屏幕
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);

                    // 设置webview不使用缓存
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    // 设置支持js
                    webSettings.setJavaScriptEnabled(true);
                    // 设置支持dom
                    webSettings.setDomStorageEnabled(true);
                    // The bridge is registered before loadUrl because injected objects become
                    // visible to script only on the next page load; the page then reaches
                    // getCaptchaVerifyParam and onClose through the name jsInterface.
                    engine.addJavascriptInterface(new CaptchaJsBridge(activity, captchaDialog, phone), "jsInterface");
                    engine.setWebViewClient(new WebViewUrlClient(activity, 4));
                    engine.loadUrl("file:///android_asset/captcha/index.html");
                }
                break;
            }
            default: {
                new ActivityLauncher(activity, 22).startForResult(-1);
            }

        }
    }
}
