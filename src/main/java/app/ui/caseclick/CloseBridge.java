/*
 * Exposes a close() method to page JavaScript through @JavascriptInterface; calling it finishes
 * the WebActivity passed in.
 */
package app.ui.caseclick;

import android.webkit.JavascriptInterface;

import com.ixrirel.elvshi.ui.activity.other.WebActivity;

public final class CloseBridge {
    public final WebActivity activity;

    public CloseBridge(WebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void close() {
        activity.finish();
    }
}
