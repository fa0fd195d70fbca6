package com.huawei.hms.locationSdk;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.WebViewUrlClient;
import com.ixrirel.elvshi.ui.activity.auth.AuthDesTagActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanFileUploadListener;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.ChatFutureListener;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationChatActivity;
import com.ixrirel.elvshi.ui.activity.webtools.ToolWebViewActivity;

import app.ui.caseclick.HostWebChromeClient;
import webbridge.WebJsBridge;

/**
 * A Runnable posted by several screens; kind picks the action and the type target must have:
 * 8 HomeActivity (back-press window over), 9 AuthDesTagActivity (close after the toast),
 * 10 BaohanFileUploadListener (scroll the file row to the new file), 11
 * PublicContactsCategoryListActivity (show the page just loaded), 12 ChatFutureListener (scroll
 * the chat to its last message), any other kind ToolWebViewActivity (create the tool page's
 * WebView in rootLayout).
 */
public final class ScreenTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                // A second back press within the window closes the app; after it, one press
                // only shows the hint again.
                ((HomeActivity) target).backPressedOnce = false;
                return;
            case 9:
                ((AuthDesTagActivity) target).finish();
                return;
            case 10:
                ((BaohanFileUploadListener) target).activity.uploadInfo.scrollView.fullScroll(View.FOCUS_RIGHT);
                return;
            case 11: {
                PublicContactsCategoryListActivity activity = (PublicContactsCategoryListActivity) target;
                if (activity.isFinishing()) {
                    return;
                }
                activity.adapter.notifyDataSetChanged();
                for (int i = 0; i < activity.groupTitles.size(); i++) {
                    activity.listView.expandGroup(i);
                }
                return;
            }
            case 12: {
                CooperationChatActivity activity = ((ChatFutureListener) target).activity;
                activity.listView.setSelection(activity.messages.size());
                return;
            }
            default: {
                ToolWebViewActivity activity = (ToolWebViewActivity) target;
                WebView webView = new WebView(activity);
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                // The tool pages are the widget files copied into the app's files directory.
                settings.setAllowFileAccess(true);
                webView.setWebViewClient(new WebViewUrlClient(activity, 5));
                webView.setWebChromeClient(new HostWebChromeClient(activity, 3));
                // WebJsBridge logs its calls as "ObjectJS", the name the pages call it by.
                webView.addJavascriptInterface(new WebJsBridge(activity), "ObjectJS");
                activity.rootLayout.addView(webView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                activity.webView = webView;
                // The page is loaded (ActivityResultListener 8) once the widget files are ready
                // and this WebView exists: this is the second of the latch's two counts.
                activity.loadLatch.countDown();
                return;
            }
        }
    }
}
