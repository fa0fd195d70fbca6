/*
 * Shows a user agreement screen as an activity subclass that reads its launch extras and, once the
 * layout is set, wires up the header views and a WebView that loads a page bundled in the app's
 * assets. In onCreate this activity's own hub is installed as the shared SelectListenerHub
 * instance only while the activity registers and super.onCreate runs, and the previous instance is
 * put back afterwards. Each setContentView overload then notifies that hub with this activity, so
 * listener work follows every layout change.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.GridItem;

import views.ViewFinder;
import views.ViewBinder;
import app.order.tabs.SelectListenerHub;
import app.ui.caseclick.HostWebChromeClient;

import java.util.HashMap;

public final class UserAgreementActivity_ extends com.ixrirel.elvshi.ui.activity.personal.UserAgreementActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public UserAgreementActivity_()
    {
        new HashMap<>();
    }

    // The "toolItem" extra is read and cast, but its value is not kept.
    private void injectExtras_()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("toolItem"))
            {
                // The cast throws ClassCastException if the extra under this key is some other
                // Serializable type.
                GridItem item = (GridItem)bundle.getSerializable("toolItem");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        SelectListenerHub onviewchangednotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        injectExtras_();
        super.onCreate(bundle);
        SelectListenerHub.instance = onviewchangednotifier;
        // Passing a layout id resolves to the override below, so the hub is notified right after
        // this layout is set.
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    public final void bindViews(ViewFinder hasviews)
    {
        backButton = hasviews.internalFindViewById(R.id.base_id_back);
        titleView = (TextView)hasviews.internalFindViewById(R.id.base_id_title);
        ImageView rightButton = (ImageView)hasviews.internalFindViewById(R.id.base_right_btn);
        TextView rightText = (TextView)hasviews.internalFindViewById(R.id.base_right_txt);
        // The cast assumes the layout's webview id is a WebView; any other view type fails with
        // ClassCastException.
        webView = (WebView)hasviews.internalFindViewById(R.id.webview);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 6));
        titleView.setText("\u7528\u6237\u534f\u8bae");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE together with DOM storage means the page always reads from the asset
        // instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(false);
        webView.setWebChromeClient(new HostWebChromeClient(this, 2));
        webView.setOnLongClickListener(new com.huawei.hms.maps.provider.copyright.DispatchLongClickListener(3));
        webView.loadUrl("file:///android_asset/UserAgreement.html");
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Extras are read again so that an intent replaced after creation is processed the same
        // way as the launch intent.
        injectExtras_();
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyListeners(this);
    }

}
