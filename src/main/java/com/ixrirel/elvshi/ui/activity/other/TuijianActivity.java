/*
 * Holds a WebView with a back button and title. Back presses use up the page history before
 * leaving, so webView must be assigned before the first back press.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class TuijianActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public WebView webView;

    public View backButton;

    public TextView titleView;

    // 网页可后退时先在网页内后退
    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
