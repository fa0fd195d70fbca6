package com.ixrirel.elvshi.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.validation.PhoneValidator;

import image.ImageLoader;

/**
 * action picks the behavior: 0 toggles the login mode with a slide, 1 and 2 validate, 3 and 4
 * launch screens, any other value opens the captcha dialog.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity_ activity;
    public final int action;

    public LoginClickListener(LoginActivity_ loginActivity, int action) {
        this.action = action;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LoginActivity_ _this = activity;
                TextView modeButton = (TextView) view;
                // Disabled during the slide so repeated taps cannot start overlapping animations;
                // the button is handed to AnimatorStateListener.
                modeButton.setEnabled(false);
                int animTime = 200;
                // Both cards move by the same offset, so one leaves as the other enters; with off
                // 600, card 1 goes 0 to -600 while card 2 goes 600 to 0.
                int off = ImageLoader.screenWidth;
                int newMode = _this.loginMode == 0 ? 1 : 0;
                _this.loginMode = newMode;
                if (newMode == 1) {
                    // The incoming card is made visible (0 is View.VISIBLE) before it slides in.
                    _this.typeCard2.setVisibility(View.VISIBLE);
                    // The phone number is copied over only when the target field is empty, so text
                    // already typed there is kept.
                    if (_this.inputPhone2.getText().length() == 0) {
                        _this.inputPhone2.setText(_this.inputPhone.getText());
                    }
                    AnimatorSet animatorset = new AnimatorSet();
                    animatorset.playTogether(new Animator[] {
                            ObjectAnimator.ofFloat(_this.typeCard1, "translationX", new float[] {
                                    0.0F, -off
                            }).setDuration(animTime), ObjectAnimator.ofFloat(_this.typeCard2, "translationX", new float[] {
                                    off, 0.0F
                            }).setDuration(animTime)
                    });
                    animatorset.start();
                    animatorset.addListener(new AnimatorStateListener(0, _this, modeButton));
                } else {
                    _this.typeCard1.setVisibility(View.VISIBLE);
                    if (_this.inputPhone.getText().length() == 0) {
                        _this.inputPhone.setText(_this.inputPhone2.getText());
                    }
                    AnimatorSet animatorset = new AnimatorSet();
                    animatorset.playTogether(new Animator[] {
                            ObjectAnimator.ofFloat(_this.typeCard1, "translationX", new float[] {
                                    -off, 0.0F
                            }).setDuration(animTime), ObjectAnimator.ofFloat(_this.typeCard2, "translationX", new float[] {
                                    0.0F, off
                            }).setDuration(animTime)
                    });
                    animatorset.start();
                    animatorset.addListener(new AnimatorStateListener(1, _this, modeButton));
                }
                return;
            }
            case 1: {
                LoginActivity_ _this2 = activity;
                _this2.validator.validate();
                return;
            }
            case 2: {
                LoginActivity_ _this3 = activity;
                _this3.validator.validate();
                return;
            }
            case 3: {
                LoginActivity_ _this4 = activity;
                new ActivityLauncher(_this4, 25).startForResult(-1);
                return;
            }
            case 4: {
                LoginActivity_ _this5 = activity;
                new ActivityLauncher(_this5, 18).startForResult(-1);
                return;
            }
            default: {
                LoginActivity_ _this6 = activity;
                // The captcha opens only for a number PhoneValidator accepts; otherwise the field
                // takes focus and shows an error.
                String s = AaseActivity.getTextString(_this6.inputPhone2);
                PhoneValidator instance = PhoneValidator.getInstance();
                if (!instance.isValid(s)) {
                    _this6.inputPhone2.requestFocus();
                    _this6.inputPhone2.setError("请输入正确的手机号");
                    return;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(_this6);
                builder.setView(R.layout.dialog_captcha);
                builder.setCancelable(true);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
                WebView webView = (WebView) dialog.findViewById(R.id.webview);
                WebSettings webSettings = webView.getSettings();

                WebView.setWebContentsDebuggingEnabled((_this6.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                // LOAD_NO_CACHE makes every opening load the captcha page and its resources again
                // instead of reusing cached copies.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置 缓存模式
                // The captcha page needs JavaScript; without it the jsInterface bridge is never
                // called.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                // The bridge gets the dialog and the validated phone so the page's callbacks can
                // close the dialog and continue with that number.
                webView.addJavascriptInterface(new CaptchaJsBridge(_this6, dialog, s), "jsInterface");

                webView.setWebViewClient(new WebViewUrlClient(_this6, 0));
                webView.loadUrl("file:///android_asset/captcha/index.html");
            }
        }
    }
}
