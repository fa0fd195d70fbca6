/*
 * Handles taps on the collaboration home screen. The id_ given at construction picks the action:
 * close the screen, or open the add-project, message-list or history activity.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.view.View;

/**
 * 协同首页点击事件
 */
public final class XtHomeClickListener implements View.OnClickListener {

    public final int id_;
    public final XtHomeActivity_ activity;

    public XtHomeClickListener(XtHomeActivity_ activity, int i) {
        this.id_ = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (id_) {
            // 关闭当前
            case 0:
                this.activity.finish();
                return;

            // 创建项目
            case 1:
                // The add-project screen is started for a result, with request code 1.
                activity.startActivityForResult(new Intent( activity, XtProjectAddActivity_.class), 1);
                return;

            // 消息
            case 2:
                activity.startActivity(new Intent(activity, XtMessageListActivity_.class));
                return;
            // Any id_ other than 0, 1 and 2 opens the history screen.
            default:
                activity.startActivity(new Intent(activity, XtHistoryActivity_.class));
        }
    }
}
