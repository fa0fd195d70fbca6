/*
 * Holds the views, the selected tool entry and the local widget folder path for a WebView tool
 * page; the generated subclass fills them in when it binds the layout.
 */
package com.ixrirel.elvshi.ui.activity.webtools;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.GridItem;
import com.ixrirel.elvshi.ui.activity.base.BaseWebViewActivity;

import java.util.concurrent.CountDownLatch;

public class ToolWebViewActivity extends BaseWebViewActivity {
    public static final int BASE_FLAG = 0;
    public View backView;
    public TextView titleView;
    public LinearLayout rootLayout;
    public GridItem toolItem;
    public WebView webView;

    /**
     * Starts at two; the subclass's bindViews releases one count here when the installed widget
     * files are already current.
     */
    public final CountDownLatch loadLatch = new CountDownLatch(2);

    // 本地 widget 路径
    public String widgetPath;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


}
