/*
 * A plain Activity that holds the user agreement screen's back button, title and WebView, with its
 * own view lookup and a light status bar set in onCreate.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * 用户协议
 */
public class UserAgreementActivity extends Activity {

    public static final int RESERVED;

    public View backButton;

    public TextView titleView;

    public WebView webView;

    static {
        RESERVED = 0;
    }

    /**
     * The result type is inferred from the caller, so assigning the result to the wrong view type
     * throws ClassCastException at the call site.
     */
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
