/*
 * Runs one of two deferred actions selected by mode, with obj, arg1 and arg2 read differently per
 * mode: delivering an HTTP result from the web bridge into the page's JavaScript, or passing a
 * push intent to a receiver.
 */
package webbridge;

import android.content.Context;
import android.content.Intent;

import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

public final class JsCallbackRunnable implements Runnable {
    public final int mode;
    public final Object arg1;
    public final Object obj;
    public final Object arg2;

    public JsCallbackRunnable(Object obj, Object arg1, Object arg2, int mode) {
        this.mode = mode;
        this.obj = obj;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: // hands the HTTP result back to the page's returnResult()
                CountdownListener listener = (CountdownListener) this.obj;
                String id = (String) this.arg1;
                AppResponse response = (AppResponse) this.arg2;
                // Both values are escaped because they sit inside single-quoted JavaScript
                // literals; loadUrl is a WebView call, so this runnable has to run on the
                // WebView's thread.
                String jsMethod = String.format("javascript:returnResult('%s','%s');", escapeJs(id), escapeJs(response.Results));
                ((WebJsBridge) listener.target).activity.webView.loadUrl(jsMethod);
                break;
            default: // forwards the push intent to the receiver
                ((MzPushMessageReceiver) this.obj).onReceive((Context) this.arg1, (Intent) this.arg2);
        }

    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(Object value) {
        // A null value becomes the text null. Backslashes are doubled first so that the
        // backslashes added by later replacements are not doubled again; for example a'b becomes
        // a\'b.
        String text = String.valueOf(value);
        return text.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }
}
