package com.huawei.hms.maps.provider.copyright;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.maps.utils.LogM;
import com.ixrirel.elvshi.ui.activity.bill.DateUtil;

/**
 * 针对手机端的地图版权标识代理
 */
public class PhoneCopyrightDelegate extends baa implements WebViewDialog.DialogCloseListener {
    private static final String TAG = "PhoneCopyrightDelegate";

    private WebViewDialog webViewDialog;

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param logPosition 位置参数
     */
    public PhoneCopyrightDelegate(Context context, int logPosition) {
        super(context, logPosition);
    }

    @Override
    public void b() {
        LogM.i(TAG, "init legal layout.");
        // If a, b or f is null, the method returns before g gets a listener or any layout is
        // touched.
        if (a == null || b == null || f == null) {
            return;
        }
        // 绑定点击监听，并按父类记录的位置 c 更新布局参数
        g.setOnClickListener(new DispatchClickListener(this, 0));
        d(c);
        b.gravity = c;
        // The gravity written into b takes effect only once b is handed back through
        // setLayoutParams, so this call must come after that assignment.
        a.setLayoutParams(b);
    }

    public static void handleInfoClick(PhoneCopyrightDelegate delegate, View view) {
        delegate.onInfoClick(view);
    }

    private void onInfoClick(View v) {
        d();
    }

    /**
     * 设置夜间模式，并同步到已创建的弹窗。
     *
     * @param isNightMode true: 夜间模式。
     */
    @Override
    public void b(boolean isNightMode) {
        super.b(isNightMode);
        // Before the first show the dialog is null, so a mode change reaches only the base class;
        // the first show then loads content with h().
        if (webViewDialog != null) {
            webViewDialog.loadContent(isNightMode);
        }
    }

    @Override
    public void f() {
        showCopyrightDialog();
    }

    private void showCopyrightDialog() {
        try {
            // Built once. If i() returns null the field stays null, "failed" is reported below,
            // and the next call tries again.
            if (webViewDialog == null) {
                Context appContext = i();
                if (appContext != null) {
                    webViewDialog = new WebViewDialog(appContext, e);
                    webViewDialog.setCloseListener(this);
                } else {
                    LogM.e(TAG, "showWebViewDialog: show copyright WebView dialog failed: appContext == null");
                }
            }
            if (webViewDialog != null) {
                // Content is reloaded with h() as the night-mode flag on every show, so a reused
                // dialog picks up the current mode.
                webViewDialog.loadContent(h());
                webViewDialog.show();
                bac.a("copyright", "success");
                return;
            }
        } catch (Exception e) {
            LogM.e(TAG, "show copyright WebView dialog failed: " + e.getMessage(), true);
        }
        bac.a("copyright", "failed");
    }

    private void openPetalMapsWebsite() {
        String downloadUrl = getPetalMapsUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            LogM.e(TAG, "show PetalMaps website page failed: downloadUrl = null");
            return;
        }
        try {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webIntent.setData(Uri.parse(downloadUrl));
            if (f != null) {
                f.startActivity(webIntent);
                return;
            }
        } catch (Exception e) {
            LogM.e(TAG, "open browse for PetalMaps website failed: " + e.getMessage(), true);
        }
        LogM.e(TAG, "open browse for PetalMaps website failed: find browse failed");
    }

    @Override
    public void e() {
        openPetalMapsApp();
    }

    private void openPetalMapsApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("petalmaps://nearbySearch"));
            if (f != null) {
                // Reported before the start, so a start that throws records both "openapp" and
                // "tohomepage". If f is null, nothing starts and the website fallback is not
                // tried.
                bac.a("exploreapp", "openapp");
                f.startActivity(intent);
            }
        } catch (Exception e) {
            LogM.e(TAG, "open petal maps app failed: " + e.getMessage(), true);
            bac.a("exploreapp", "tohomepage");
            openPetalMapsWebsite();
        }
    }

    private String getPetalMapsUrl() {
        // A non-empty value from bad.c wins. Otherwise bac.j is joined with the fixed path. If
        // both are empty, "" is returned and the caller stops.
        String lbsUrl = com.huawei.hms.maps.foundation.cache.bad.c();
        if (!TextUtils.isEmpty(lbsUrl)) {
            return lbsUrl;
        }
        String authUrl = com.huawei.hms.maps.foundation.cache.bac.j();
        if (TextUtils.isEmpty(authUrl)) {
            return "";
        }
        return DateUtil.joinTwo(authUrl, "en/mobileservices/petalmaps/");
    }

    /**
     * 释放弹窗资源。
     */
    @Override
    public void c() {
        // The dialog is dismissed only if showing, then reset and nulled so the next show builds a
        // new one; the base class is released last.
        if (webViewDialog != null) {
            if (webViewDialog.isShowing()) {
                webViewDialog.dismiss();
            }
            webViewDialog.reset();
            webViewDialog = null;
        }
        super.c();
    }

    @Override
    public void onCloseRequested() {
        if (webViewDialog != null) {
            webViewDialog.dismiss();
        }
    }
}
