/*
 * A full-screen dialog holding a web view and a close icon, whose content comes from a loader of
 * class bad, either as inline HTML or as a URL to load. The constructor wires the listeners and
 * restricts the web settings. loadContent themes the frame for day or night and gives the loader a
 * callback with three outcomes. onCancelClick, reached through dispatchCancelClick, forwards to
 * the registered DialogCloseListener, and reset drops both the loader and that listener.
 */
package com.huawei.hms.maps.provider.copyright;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.huawei.hms.framework.common.WebSettingsApi29;
import com.huawei.hms.maps.provider.huawei.adv.R;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.secure.android.common.webview.SafeWebView;

public class WebViewDialog extends Dialog {
    private static final String TAG = "WebViewDialog";

    private bad contentLoader = null;

    private DialogCloseListener closeListener;
    private final View contentView;
    private final SafeWebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewDialog(Context context, LayoutInflater inflater) {
        super(context);
        // requestWindowFeature must run before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_webview, null);
        webView = contentView.findViewById(R.id.safeWebView);
        View cancelBtn = contentView.findViewById(R.id.ivCancel);
        cancelBtn.setOnClickListener(new DispatchClickListener(this, 1));

        webView.setLongClickable(true);
        // This listener returns true, so long presses are consumed and the web view's own
        // long-press handling does not start.
        webView.setOnLongClickListener(new DispatchLongClickListener(0));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        int sdkVersion = Build.VERSION.SDK_INT;
        // setMixedContentMode exists only from API 21, hence the guard.
        if (sdkVersion >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setGeolocationEnabled(false);
        // File and content URI access, and access from file URLs, are turned off, so pages cannot
        // read local files or content providers.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (sdkVersion >= 29) {
            // Android 10 及以上的额外 WebView 设置
            WebSettingsApi29.configure(settings);
        }
        setContentView(contentView);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Created last; after reset sets it to null, loadContent only applies the theme.
        contentLoader = new bad();
    }

    public void loadContent(boolean isNightMode) {
        applyTheme(isNightMode);
        if (contentLoader != null) {
            contentLoader.a(isNightMode, new bad.baa() {
                @Override
                public void a(String html) {
                    LogM.i(TAG, "onSuccessHtml");
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }

                @Override
                public void b(String copyrightUrl) {
                    LogM.i(TAG, "onSuccessUrl");
                    // When the content arrives as a URL, the frame switches back to the light
                    // theme even in night mode.
                    if (isNightMode) {
                        applyTheme(false);
                    }
                    webView.setWhitelistWithPath(new String[] { copyrightUrl });
                    webView.loadUrl(copyrightUrl);
                }

                @Override
                public void c(String url) {
                    LogM.e(TAG, "show copyright statement dialog failed: htmlData = null && copyrightUrl = null");
                    // Neither HTML nor URL arrived, so the failure is reported with the same pair
                    // the delegate uses for a failed show.
                    bac.a("copyright", "failed");
                }
            });
        }
    }

    private void applyTheme(boolean isNightMode) {
        if (contentView == null) {
            return;
        }
        // Night picks colour b and the dark icon; day picks colour a and the light icon.
        contentView.setBackgroundColor(isNightMode ? com.huawei.hms.maps.provider.consts.baa.b
                : com.huawei.hms.maps.provider.consts.baa.a);
        ((ImageView) contentView.findViewById(R.id.ivCancel)).
            setImageResource(isNightMode ? R.drawable.guide_delete_dark : R.drawable.guide_delete_light);
    }

    public void reset() {
        if (contentLoader != null) {
            contentLoader = null;
        }

        // After this, onCancelClick reaches no listener.
        closeListener = null;
    }

    public void setCloseListener(DialogCloseListener listener) {
        closeListener = listener;
    }

    public static void dispatchCancelClick(WebViewDialog dialog, View view) {
        dialog.onCancelClick(view);
    }

    private void onCancelClick(View v) {
        if (closeListener != null) {
            closeListener.onCloseRequested();
        }
    }

    @Override
    public void dismiss() {
        // Android throws IllegalArgumentException when dismissing a dialog whose window is no
        // longer attached, for example after its activity is destroyed. That exception and any
        // other are logged and swallowed, so callers such as the delegate's c need no guard.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            LogM.e(TAG, "IllegalArgumentException");
        } catch (Exception e) {
            LogM.e(TAG, "Exception");
        }
    }

    public static boolean isViewValid(View view) {
        // Returns true for any view, null included.
        return checkView(view);
    }

    // 长按处理，始终返回 true 以消费长按事件
    private static boolean checkView(View view) {
        return true;
    }

    /**
     * 关闭监听 接口
     *
     */
    public interface DialogCloseListener {
        /**
         * Called by onCancelClick; the delegate's implementation dismisses the dialog but keeps
         * the instance for the next show.
         */
        void onCloseRequested();
    }
}
