/*
 * Sets up the notice detail screen. onCreate reads the Notice from the intent and inflates
 * activity_notice_detail. Each setContentView overload then passes the activity to its
 * SelectListenerHub. bindViews looks up the header, time, title and web views and calls initViews.
 * initViews either closes the screen when no notice arrived, or configures the WebView and posts a
 * GongGao/GetGongGaoDetail request whose reply goes to a ResultDispatchListener. setIntent reads
 * the extra again, so a later intent that carries a notice replaces the one held.
 */
package com.ixrirel.elvshi.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.casedetail2.ActivityClickListener;
import app.order.tabs.SelectListenerHub;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Notice;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.HashMap;

public final class NoticeDetailActivity_ extends NoticeDetailActivity
    implements ViewFinder, ViewBinder
{

    /**
     * This hub belongs to this activity alone. It is current while onCreate runs init_ and
     * super.onCreate, and it is notified after every setContentView overload.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        // The hub is notified only after super has installed the layout, so whatever it notifies
        // can look views up in the new content. All three overloads keep this order.
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    public NoticeDetailActivity_() {
        new HashMap<>();
    }

    /**
     * This runs before super.onCreate, so notice is already set by the time views are bound. A
     * missing extras bundle or a missing noticeItem key leaves notice null.
     */
    private void init_(Bundle savedInstanceState) {
        SelectListenerHub.addListener(this);
        android.content.Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("noticeItem")) {
                notice = ((Notice) extras_.getSerializable("noticeItem"));
            }
        }
    }

    @Override
    public final void bindViews(ViewFinder hasViews) {
        titleView = ((TextView) hasViews.findView(R.id.base_id_title));
        backButton = ((View) hasViews.findView(R.id.base_id_back));
        ImageView rightButton = (ImageView) hasViews.findView(R.id.base_right_btn);
        TextView rightText = (TextView) hasViews.findView(R.id.base_right_txt);
        addTimeView = ((TextView) hasViews.findView(R.id.addtime));
        webView = ((WebView) hasViews.findView(R.id.content));
        contentTitleView = ((TextView) hasViews.findView(R.id.title));

        // initViews uses backButton, titleView and webView directly, so the lookups above must
        // come first.
        initViews();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static SelectListenerHub.instance points at this injector while init_ registers the
        // activity and super.onCreate runs. The previous value is restored before the layout is
        // set.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        // The layout is set last, and this call is what reaches the injector through the
        // overridden setContentView.
        setContentView(R.layout.activity_notice_detail);
    }

    private void initViews() {
        // Without a notice there is no ID to request, so the screen closes instead of showing
        // empty views.
        if (notice == null) {
            finish();
        } else {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new ActivityClickListener(this, 6));

            titleView.setText("公告详情");

            WebSettings webSettings = webView.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            // Lets passive http content such as images load inside an https page, while insecure
            // scripts stay blocked. This setting exists from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //设置DOM 存储 API
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(false);

            AppRequest.Build builder = new AppRequest.Build("GongGao/GetGongGaoDetail");
            // The request is built from the detail endpoint builder, with notice.ID and the
            // parameter name ObjID. The reply is handled by ResultDispatchListener.
            AppRequest request = SharedHelpers.e(new StringBuilder(), notice.ID, "", builder, "ObjID");
            new HttpJsonFuture.Builder(this).setData(request)
                .setListener(new ResultDispatchListener(this, 14))
                .execute();
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // The extra is read from the new intent right after it replaces the old one. An intent
        // without noticeItem keeps the previous notice.
        super.setIntent(newIntent);
        android.content.Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("noticeItem")) {
                notice = ((Notice) extras_.getSerializable("noticeItem"));
            }
        }
    }
}
