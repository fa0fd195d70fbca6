/*
 * Holds the notice detail screen's header views, the add-time and content-title views, the web
 * view for the body, and the Notice it shows.
 */
package com.ixrirel.elvshi.ui.activity.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Notice;
import com.ixrirel.elvshi.ui.activity.base.BaseWebViewActivity;

public class NoticeDetailActivity extends BaseWebViewActivity {
    public static final int DEFAULT_FLAG_DETAIL = 0x0;

    public TextView titleView;
    public View backButton;
    public TextView addTimeView;
    public TextView contentTitleView;
    public WebView webView;

    /**
     * Set from the noticeItem extra by the subclass; when it is null, view setup finishes the
     * screen.
     */
    public Notice notice;
}
