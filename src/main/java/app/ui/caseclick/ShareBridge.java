/*
 * Lets page JavaScript open TuijianActivity's share dialog; share() runs off the UI thread, so it
 * posts a ShareRunnable carrying the four strings.
 */
package app.ui.caseclick;

import android.webkit.JavascriptInterface;

import com.ixrirel.elvshi.ui.activity.other.TuijianActivity;

public final class ShareBridge {
    public final TuijianActivity activity;

    public ShareBridge(TuijianActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(String text, String title, String link, String image) {
        activity.runOnUiThread(new ShareRunnable(this, text, title, link, image));
    }
}
