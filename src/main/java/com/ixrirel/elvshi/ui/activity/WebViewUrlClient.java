/*
 * Decides how an in-app WebView handles link navigation, with behavior chosen by kind. Kinds 0, 1,
 * 3 and 4 load every link in the same view, and kind 1 also logs it. Kind 2 lets http links load
 * normally and hands other schemes to the system. Any other kind logs the URL, opens a tool screen
 * for tool-scheme links and loads nothing itself. The activity must be a WebActivity for kind 2
 * and a ToolWebViewActivity for the default kind, because it is cast to that type.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.GridItem;
import com.ixrirel.elvshi.ui.activity.other.WebActivity;
import com.ixrirel.elvshi.ui.activity.webtools.ToolWebViewActivity;
import com.ixrirel.elvshi.ui.activity.webtools.ToolWebViewActivity_;

public final class WebViewUrlClient extends WebViewClient {

    public final int kind;
    public final Activity activity;

    public WebViewUrlClient(Activity context, int i) {
        super();
        this.kind = i;
        this.activity = context;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override = false;
        switch (kind) {
            case 0:
                view.loadUrl(url);
                override = true;
                break;
            case 1:
                LogUtil.d("url    :" + url);
                view.loadUrl(url);
                override = true;
                break;
            case 2:
                override = openExternalUrl(url);
                break;
            case 3:
                view.loadUrl(url);
                override = true;
                break;
            case 4:
                view.loadUrl(url);
                override = true;
                break;
            default:
                LogUtil.d("url    :" + url);
                if (url.startsWith("elvshitools://")) {
                    GridItem gridItem = new GridItem();
                    gridItem.name = "";
                    gridItem.url = url.replace("elvshitools://", "");
                    ((ToolWebViewActivity) activity).startActivity(
                            new Intent((ToolWebViewActivity) activity, ToolWebViewActivity_.class)
                                    .putExtra("toolItem", gridItem)
                    );
                }
                override = true;
                break;
        }
        return override;
    }

    public final boolean openExternalUrl(String url) {
        // startsWith("http") matches both http and https, and returning false lets the WebView
        // load the page. A URL such as "tel:123" goes to an ACTION_VIEW intent instead.
        if (url.startsWith("http")) return false;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            ((WebActivity) activity).startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 2:
                return openExternalUrl(request.getUrl().toString());
            default:
                // The inherited method forwards to the String overload, so the kind switch there
                // still applies.
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 2:
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.e("WebActivity errorCode: " + errorCode);
                break;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                ;
                break;
        }
    }
}
