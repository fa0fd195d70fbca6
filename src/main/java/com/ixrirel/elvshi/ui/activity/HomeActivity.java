/*
 * Holds the shared state and event handling of the main tabbed screen, whose views and tabs are
 * built in HomeActivity_. Between onCreate and onDestroy it is registered with EventBus and reacts
 * on the main thread: it toggles the second tab's badge, shows a new-version dialog, and shows a
 * relogin dialog once after a logout. It also keeps a single loading dialog and needs two back
 * presses to exit.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import app.callbacks.DialogClickHandler;
import app.util.AppUtils;

import com.android.agnetty.utils.LogUtil;
import com.huawei.hms.locationSdk.ScreenTaskRunnable;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.NewVersionInfo;
import com.ixrirel.elvshi.pojo.event.CooperationMessageEvent;
import com.ixrirel.elvshi.pojo.event.LoginEvent;
import com.ixrirel.elvshi.pojo.event.LogoutEvent;
import com.ixrirel.elvshi.pojo.event.NewVersionEvent;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends AaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public View rootView;
    public FragmentTabHost tabHost;
    public ProgressDialog progressDialog;
    public androidx.appcompat.app.AlertDialog reloginDialog;
    public int defaultTab = -1;
    public ImageView logoImage;
    public boolean backPressedOnce;
    /**
     * Titles for the five tabs in display order; the array reference is final but its elements are
     * not, so the guest setup in bindViews can replace entry 1.
     */
    public final String[] tabTitles = {"消息", "案源", "办公", "应用", "我"};
    public Class[] tabClasses;
    public String contactsIcon;
    public String iconFonts;
    public String[] tabIcons;
    /**
     * Both arrays are sized from tabTitles and hold nulls until bindViews fills one view per tab.
     */
    public final TextView[] tabIconViews = new TextView[tabTitles.length];
    public final TextView[] tabBadgeViews = new TextView[tabTitles.length];

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CooperationMessageEvent event) {
        // Index 1 is the second tab's badge; any positive count shows it and zero or less hides
        // it.
        if (1 < tabBadgeViews.length) {
            int badger = event.badger;
            if (badger > 0) {
                tabBadgeViews[1].setVisibility(View.VISIBLE);
            } else {
                tabBadgeViews[1].setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(NewVersionEvent event) {
        // Only status 1 produces a dialog; other statuses are ignored here.
        if (event.status == 1) {
            final NewVersionInfo versionInfo = event.versionInfo;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("发现新版本" + versionInfo.Number);
            builder.setMessage(versionInfo.Mark);
            builder.setPositiveButton("下载更新", new DialogClickListener(0, this, versionInfo));
            // The dismiss button is added only for Levels above 0; at Levels 0 the dialog is
            // non-cancelable and offers only the download button.
            if (versionInfo.Levels > 0) {
                builder.setNegativeButton("以后再说", new DialogButtonListener(0));
            }
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // Once a relogin dialog exists, later logout events return early, because the field is not
        // cleared in this class.
        if (reloginDialog != null) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setPositiveButton(com.ixrirel.elvshi.R.string.relogin, new DialogClickHandler(this, 2));
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        this.reloginDialog = dialog;
    }

    @Override
    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public final boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public final void showProgress() {
        // Replaces the dialog only when there is none or it is no longer showing, so repeated
        // calls never stack loading dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = AppUtils.showLoadingDialog(this);
        }
    }

    @Override
    public final void onBackPressed() {
        // The first press only sets the flag, shows a toast and posts a ScreenTaskRunnable on
        // rootView for 2000 ms later; a press while the flag is set finishes the activity.
        if (backPressedOnce) {
            finish();
        } else {
            backPressedOnce = true;
            AppUtils.showToastRes(this, com.ixrirel.elvshi.R.string.main_exit);
            rootView.postDelayed(new ScreenTaskRunnable(this, 8), 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Registration here pairs with unregister in onDestroy, so events stop arriving once the
        // activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        LogUtil.d("HomeActivity onDestroy!!!");
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A user loaded without a role triggers a LoginEvent on every resume until a role is set.
        if (AppGlobal.mUser != null && AppGlobal.mUser.mRole == null) {
            EventBus.getDefault().post(new LoginEvent());
        }
    }
}
