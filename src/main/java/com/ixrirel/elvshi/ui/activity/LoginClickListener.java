/*
 * Handles clicks on the login screen, with behaviour chosen by action. Action 0 swaps the two
 * login cards with a 200 ms slide and flips loginMode, which ButtonStateWatcher reads to pick a
 * submit button. Actions 1 and 2 run the activity's validator. Actions 3 and 4 start other screens
 * through ActivityLauncher. Any other action checks the second card's phone number, then opens a
 * dialog holding a captcha WebView whose page reports back through CaptchaJsBridge.
 */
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
                TextView modeButton = (TextView) view;
                // The toggle is disabled so a second tap cannot start an overlapping slide. It is
                // passed to AnimatorStateListener together with the direction, 0 or 1.
                modeButton.setEnabled(false);
                int animTime = 200;
                // Cards move by one full screen width. On a 1080 px screen, card 1 goes from 0 to
                // -1080 while card 2 comes in from 1080 to 0.
                int off = ImageLoader.screenWidth;
                // loginMode flips between 0 and 1 before the animation starts, so text watchers
                // pick the new card's button straight away.
                int newMode = activity.loginMode == 0 ? 1 : 0;
                activity.loginMode = newMode;
                if (newMode == 1) {
                    // The incoming card is made visible before it slides in.
                    activity.typeCard2.setVisibility(View.VISIBLE);
                    // A number typed on one card is copied to the other only when the target field
                    // is empty, so an existing entry is never overwritten.
                    if (activity.inputPhone2.getText().length() == 0) {
                        activity.inputPhone2.setText(activity.inputPhone.getText());
                    }
                    AnimatorSet animatorset = new AnimatorSet();
                    animatorset.playTogether(new Animator[] {
                            ObjectAnimator.ofFloat(activity.typeCard1, "translationX", new float[] {
                                    0.0F, -off
                            }).setDuration(animTime), ObjectAnimator.ofFloat(activity.typeCard2, "translationX", new float[] {
                                    off, 0.0F
                            }).setDuration(animTime)
                    });
                    animatorset.start();
                    animatorset.addListener(new AnimatorStateListener(0, activity, modeButton));
                } else {
                    activity.typeCard1.setVisibility(View.VISIBLE);
                    if (activity.inputPhone.getText().length() == 0) {
                        activity.inputPhone.setText(activity.inputPhone2.getText());
                    }
                    AnimatorSet animatorset = new AnimatorSet();
                    animatorset.playTogether(new Animator[] {
                            ObjectAnimator.ofFloat(activity.typeCard1, "translationX", new float[] {
                                    -off, 0.0F
                            }).setDuration(animTime), ObjectAnimator.ofFloat(activity.typeCard2, "translationX", new float[] {
                                    0.0F, off
                            }).setDuration(animTime)
                    });
                    animatorset.start();
                    animatorset.addListener(new AnimatorStateListener(1, activity, modeButton));
                }
                return;
            }
            case 1: {
                // Actions 1 and 2 only trigger validation; what happens next is up to the
                // validator.
                activity.validator.validate();
                return;
            }
            case 2: {
                activity.validator.validate();
                return;
            }
            case 3: {
                // Actions 3 and 4 differ only in the screen code passed to ActivityLauncher, 25 or
                // 18.
                new ActivityLauncher(activity, 25).startForResult(-1);
                return;
            }
            case 4: {
                new ActivityLauncher(activity, 18).startForResult(-1);
                return;
            }
            default: {
                // The number from the second card is checked before any dialog is built. On
                // failure the field takes focus and shows an inline error, and the method returns.
                String s = AaseActivity.getTextString(activity.inputPhone2);
                PhoneValidator instance = PhoneValidator.getInstance();
                if (!instance.isValid(s)) {
                    activity.inputPhone2.requestFocus();
                    activity.inputPhone2.setError("请输入正确的手机号");
                    return;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                builder.setView(R.layout.dialog_captcha);
                builder.setCancelable(true);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
                // The WebView is looked up only after show(), because the dialog inflates the
                // layout given to setView at that point.
                WebView webView = (WebView) dialog.findViewById(R.id.webview);
                WebSettings webSettings = webView.getSettings();

                // Remote WebView debugging is switched on only for debuggable builds; this static
                // call applies to every WebView in the process.
                WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置 缓存模式
                // JavaScript must be on for the page to call jsInterface. The bridge gets the
                // dialog so it can dismiss it, and the already validated number.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webView.addJavascriptInterface(new CaptchaJsBridge(activity, dialog, s), "jsInterface");

                webView.setWebViewClient(new WebViewUrlClient(activity, 0));
                // The page loads last, after the interface is added, because an added JavaScript
                // interface becomes visible to pages only on their next load.
                webView.loadUrl("file:///android_asset/captcha/index.html");
            }
        }
    }
}
