/*
 * Shows a referral web page inside a WebView. onCreate points the shared
 * SelectListenerHub.instance at this activity's own hub while addListener and super.onCreate run,
 * then restores the previous hub. Each setContentView override notifies that hub once the layout
 * is set. bindViews wires the header, gives page scripts a bridge, and loads the referral server's
 * page with the signed-in user's name, mobile and lawyer name as query parameters.
 */
package com.ixrirel.elvshi.ui.activity.other;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

public final class TuijianActivity_ extends TuijianActivity implements views.ViewFinder, views.ViewBinder {

    public final app.order.tabs.SelectListenerHub viewInjector = new app.order.tabs.SelectListenerHub();

    public TuijianActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(final android.os.Bundle savedInstanceState) {
        // Saved so the shared static hub can be put back after super.onCreate; without the
        // restore, anything reading SelectListenerHub.instance afterwards would still get this
        // activity's hub.
        app.order.tabs.SelectListenerHub parentInjector = app.order.tabs.SelectListenerHub.instance;
        app.order.tabs.SelectListenerHub.instance = viewInjector;
        app.order.tabs.SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        app.order.tabs.SelectListenerHub.instance = parentInjector;
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    public final void bindViews(views.ViewFinder viewFinder) {
        this.backButton = viewFinder.findView(R.id.base_id_back);
        this.titleView = (android.widget.TextView) viewFinder.findView(R.id.base_id_title);
        android.widget.ImageView rightButton = (android.widget.ImageView) viewFinder.findView(R.id.base_right_btn);
        android.widget.TextView rightTextView = (android.widget.TextView) viewFinder.findView(R.id.base_right_txt);
        this.webView = (android.webkit.WebView) viewFinder.findView(R.id.webview);
        // Assumes the back control is a ViewGroup whose first child is a TextView; any other
        // layout throws ClassCastException here. The close icon goes on the start side of that
        // text.
        android.widget.TextView infoNavBackText = (android.widget.TextView) ((android.view.ViewGroup)backButton).getChildAt(0);
        infoNavBackText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.close, 0, 0, 0);
        backButton.setVisibility(android.view.View.VISIBLE);
        backButton.setOnClickListener(new app.casedetail2.ActivityClickListener(this, 0x1c));
        titleView.setText("推荐有礼");
        android.webkit.WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);
        this.webView.setWebViewClient(new com.ixrirel.elvshi.ui.activity.WebViewUrlClient(this, 0x1));
        this.webView.setWebChromeClient(new app.ui.caseclick.HostWebChromeClient(this, 0x0));
        this.webView.addJavascriptInterface(new app.ui.caseclick.ShareBridge(this), "elvshi");
        this.webView.setOnLongClickListener(new com.huawei.hms.maps.provider.copyright.DispatchLongClickListener(0x2));
        // Requires AppGlobal.mUser to be set. Each value is encoded before it fills its %s: a name
        // "a b" becomes a%20b, and a null mobile leaves mobile= empty.
        this.webView.loadUrl(java.lang.String.format(config.ServerConfig.referralServer + "tuijian/index?name=%s&mobile=%s&lawyer=%s", encodeParam(com.ixrirel.elvshi.pojo.AppGlobal.mUser.FullName), encodeParam(com.ixrirel.elvshi.pojo.AppGlobal.mUser.Mobile), encodeParam(com.ixrirel.elvshi.pojo.AppGlobal.mUser.LawyerName)));
    }

    /**
     * Maps null to an empty string and otherwise percent-encodes the text form with Uri.encode, so
     * an & or = in a name becomes %26 or %3D and cannot split the query string.
     */
    private static String encodeParam(Object value) {
        return value == null ? "" : android.net.Uri.encode(String.valueOf(value));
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
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        this.viewInjector.notifyListeners(this);
    }

}
