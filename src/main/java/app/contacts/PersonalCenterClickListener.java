package app.contacts;

import android.content.Intent;
import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.LoginActivity_;
import com.ixrirel.elvshi.ui.activity.personal.MyFinanceActivity_;

import helper.UserHelper;

/**
 * Rows of the firm user's "我" tab (PersonalCenterFragment), by index: 0 profile (个人信息),
 * 1 my income and expenses (wdsz, 我的收支), 2 change password, 3 do-not-disturb hours, 4 log out,
 * 5 about. fragment.activity must be set, which bindViews does before any click can come.
 */
public final class PersonalCenterClickListener implements View.OnClickListener {
    public final int index;
    public final PersonalCenterFragment fragment;

    public PersonalCenterClickListener(PersonalCenterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = fragment.activity;
        switch (index) {
            case 0: // 个人信息
                new ActivityLauncher(activity, 21).startForResult(-1);
                return;
            case 1: { // 我的收支
                Intent intent = new Intent(activity, MyFinanceActivity_.class);
                activity.startActivityForResult(intent, -1, null);
                return;
            }
            case 2: // 修改密码
                new ActivityLauncher(activity, 19).startForResult(-1);
                return;
            case 3: // 勿扰模式
                new ActivityLauncher(activity, 20).startForResult(-1);
                return;
            case 4: { // 退出登录
                // The saved user is cleared and push stopped before the local contact tables are
                // emptied in the background; then the log-in screen replaces the home screen.
                AppGlobal.mUser = null;
                UserHelper.saveUser(activity, "");
                PushManager.stopWork(activity);
                fragment.postRefresh();
                Intent intent = new Intent(activity, LoginActivity_.class);
                activity.startActivityForResult(intent, -1, null);
                activity.finish();
                return;
            }
            default: // 关于我们
                new ActivityLauncher(activity, 17).startForResult(-1);
                return;
        }
    }
}
