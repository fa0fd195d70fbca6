/*
 * Base activity for the web screens: it holds the WebView and header views that a subclass binds,
 * and makes the system back key walk back through the WebView history before it closes the screen.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class WebActivity extends Activity {

    public static final int FLAG_NONE = 0;
    public WebView webView;
    public View backButton;
    public ImageView rightButton;
    public TextView titleView;
    public View progressView;
    public String url;
    public ValueCallback filePathCallback;

    public View findView(int id) {
        return findViewById(id);
    }

    @Override
    public final void onBackPressed() {
        goBackOrFinish();
    }

    /**
     * Reads the title of the entry at currentIndex - 1, the page goBack returns to, and shows it
     * in the header; at index 2, for example, it shows entry 1's title. webView and titleView must
     * be bound before this runs.
     */
    public final void goBackOrFinish() {
        if (webView.canGoBack()) {
            WebBackForwardList list = webView.copyBackForwardList();
            String webViewTitle = list.getItemAtIndex(list.getCurrentIndex() - 1).getTitle();
            webView.goBack();
            titleView.setText(webViewTitle);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // dark status bar icons on a light background
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }
}
