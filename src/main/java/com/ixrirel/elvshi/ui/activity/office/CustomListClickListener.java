/*
 * Handles clicks on CustomListActivity's controls, and the action code fixed at construction picks
 * what happens: leave the page, open the add-customer page, or open the right-hand drawer that
 * CustomListSlideListener locks again when it closes.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class CustomListClickListener implements View.OnClickListener {

    /**
     * 0 代表点击“返回”键
     * 1 代表打开添加客户页面
     * 其它 代表重置侧滑布局
     */
    public final int action;
    public final CustomListActivity activity;

    public CustomListClickListener(CustomListActivity activity, int type) {
        action = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The add-customer page's result comes back to CustomListActivity under request
                // code 1.
                final int RequestCode = 1;
                // 打开添加客户页面
                Intent intent = new Intent(activity, Office_addCustomActivity_.class);
                activity.startActivityForResult(intent, RequestCode, null);
                break;
            default:
                activity.drawerLayout.openDrawer(GravityCompat.END);
                // openDrawer works even while the drawer is locked closed; unlocking it afterwards
                // lets the user drag it shut by hand.
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                break;
        }
    }

}
