/*
 * Debug screen that shows the push channel id stored in AppGlobal and wires the first button.
 */
package com.ixrirel.elvshi.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class DebugActivity extends BaseActivity {
    public Button button1;

    public TextView textView;

    void afterViews() {
        if (button1 != null) {
            // The cast requires this instance to be a DebugActivity_, the class whose bindViews
            // calls afterViews.
            button1.setOnClickListener(new DebugClickListener((DebugActivity_) this, 0));
        }

        textView.setText(AppGlobal.mBaiDuChannelId);
    }
}
