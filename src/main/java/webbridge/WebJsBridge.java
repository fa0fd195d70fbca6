/*
 * Exposes a request method to the page loaded in the tool activity's WebView and starts an HTTP
 * JSON call for each id the page sends.
 */
package webbridge;

import android.webkit.JavascriptInterface;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.webtools.ToolWebViewActivity;

public final class WebJsBridge {
    public final ToolWebViewActivity activity;

    public WebJsBridge(ToolWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from page JavaScript. The listener is built with this bridge and the id, so its
     * handling of the response can reach the activity's WebView and the matching request.
     */
    @JavascriptInterface
    public void request(String id) throws InterruptedException {
        LogUtil.d("ObjectJS: " + id);
        AppRequest request = new AppRequest.Build(id).create();
        new HttpJsonFuture.Builder(activity).setData(request)
                .setListener(new CountdownListener(17, this, id))
                .execute();
    }

}
