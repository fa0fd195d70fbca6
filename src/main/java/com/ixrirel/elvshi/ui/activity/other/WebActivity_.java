/*
 * Generic in-app browser. It reads the url extra from the launching Intent and reads it again
 * whenever setIntent replaces that Intent. bindViews wires the header's back and close buttons,
 * configures the WebView for scripts, file access, downloads and a JavaScript bridge, and then
 * loads that url. onActivityResult completes a pending file-chooser request by handing the picked
 * URIs to filePathCallback once and clearing it. onCreate and the setContentView overrides use the
 * shared hub swap and notify.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.app.Activity;
import android.content.ClipData;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

public final class WebActivity_ extends WebActivity implements views.ViewFinder, views.ViewBinder {

    public static final int FLAG_NONE2 = 0;
    public final app.order.tabs.SelectListenerHub viewInjector = new app.order.tabs.SelectListenerHub();

    public WebActivity_() {
        new HashMap<>();
    }

    @Override
    public final void setIntent(final android.content.Intent newIntent) {
        // Overwrites url only when the new Intent carries the key, so an Intent without it keeps
        // the earlier address.
        super.setIntent(newIntent);
        android.os.Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if(extras_.containsKey("url" ) ) this.url = (java.lang.String)extras_.getString( "url" );
        }
    }

    @Override
    public final void onCreate(final android.os.Bundle savedInstanceState) {
        app.order.tabs.SelectListenerHub parentInjector = app.order.tabs.SelectListenerHub.instance;
        app.order.tabs.SelectListenerHub.instance = viewInjector;
        app.order.tabs.SelectListenerHub.addListener(this);
        // The url is read before super.onCreate, so it is already set when the binding and loading
        // later use it.
        android.os.Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if(extras_.containsKey("url" ) ) this.url = (java.lang.String)extras_.getString( "url" );
        }
        super.onCreate(savedInstanceState);
        app.order.tabs.SelectListenerHub.instance = parentInjector;
        setContentView(R.layout.acitivity_web);
    }

    @Override
    public final void bindViews(views.ViewFinder viewFinder) {
        this.backButton = viewFinder.findView(R.id.base_id_back);
        this.titleView = (android.widget.TextView) viewFinder.findView(R.id.base_id_title);
        this.rightButton = (android.widget.ImageView) viewFinder.findView(R.id.base_right_btn);
        this.progressView = viewFinder.findView(R.id.progressView);
        this.webView = (android.webkit.WebView) viewFinder.findView(R.id.webView);
        backButton.setVisibility(android.view.View.VISIBLE);
        backButton.setOnClickListener(new app.ui.caseclick.NavClickListener(this, 0x0));
        rightButton.setVisibility(android.view.View.VISIBLE);
        rightButton.setImageResource(R.mipmap.chacha);
        rightButton.setOnClickListener(new app.ui.caseclick.NavClickListener(this, 0x1));
        progressView.setVisibility(android.view.View.GONE);
        android.webkit.WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Wide viewport together with overview mode lays pages out at their declared width and
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        this.webView.setWebViewClient(new com.ixrirel.elvshi.ui.activity.WebViewUrlClient(this, 0x2));
        this.webView.setWebChromeClient(new app.ui.caseclick.HostWebChromeClient(this, 0x1));
        this.webView.setDownloadListener(new webview.FileDownloadListener(this));
        // Page scripts reach CloseBridge under the global name elvshi.
        this.webView.addJavascriptInterface(new app.ui.caseclick.CloseBridge(this), "elvshi");
        this.webView.loadUrl(url);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, android.content.Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // result of the file chooser opened for the page
        if (requestCode == 3 && this.filePathCallback != null) {
                if (result!=null && resultCode == Activity.RESULT_OK) {
                    android.net.Uri uri = result.getData();
                }
                if (this.filePathCallback != null) {
                    Uri[] results = null;
                    // Check that the response is a good one
                    if (resultCode == Activity.RESULT_OK) {
                        if (result != null) {
                            String dataString = result.getDataString();
                            ClipData clipData = result.getClipData();
                            // A multiple selection arrives as ClipData, one URI per item; two
                            // picked files, for example, give a two-element array.
                            if (clipData != null) {
                                results = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    results[i] = item.getUri();
                                }
                            }

                            // A data string replaces any ClipData array, so when both are present
                            // only that single URI is passed on.
                            if (dataString != null)
                                results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    // Delivers null when the result was cancelled or empty, then clears the
                    // callback so it is answered only once.
                    filePathCallback.onReceiveValue(results);
                    filePathCallback = null;
                }
        }
    }

}
