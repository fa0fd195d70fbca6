/*
 * AppCompat base activity that adds edge swipe-to-go-back, a light status bar, a login check and
 * event-bus wiring on top of AaseActivity. onCreate builds the TripleHolder helper and configures
 * its BGASwipeBackLayout before super.onCreate, then creates the EventSubscriber. onBackPressed
 * and j() later read that helper to finish the activity with one of two animation pairs. Each
 * onResume either shows the relogin dialog when AppGlobal.mUser is null or registers the
 * subscriber with the default EventBus, and each onPause unregisters it.
 */
package com.ixrirel.elvshi.ui.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.media.session.TripleHolder;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout;
import cn.bingoogolapple.swipebacklayout.a_2;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;

import org.greenrobot.eventbus.EventBus;

import activityutil.ActivityUtils;
import app.callbacks.DialogClickHandler;
import events.EventSubscriber;

public class BaseActivity extends AaseActivity implements a_2 {

    public static final int ZERO = 0;

    /**
     * Created in onCreate; onBackPressed, j() and setSwipeBackEnabled dereference it, so they
     * assume onCreate has already run.
     */
    public TripleHolder swipeBackHelper;
    public AlertDialog reloginDialog;
    /**
     * Created after super.onCreate; it is registered in onResume only while a user is set, and
     * unregistered in every onPause.
     */
    public EventSubscriber eventSubscriber;

    /**
     * Hides, in the transaction, every fragment that the manager restored into the container,
     * other than the one about to be shown, so restored tab pages don't overlap it.
     */
    public static void hideRestoredFragments(FragmentManager manager, FragmentTransaction transaction,
            Fragment shown, int containerId) {
        // Example: with fragments A, B and C restored into containerId and B passed as shown, A
        // and C are hidden, and fragments in other containers are left alone. Nothing is committed
        // here, so the caller must commit the transaction.
        for (Fragment restored : manager.getFragments()) {
            if (restored != shown && restored.getId() == containerId) {
                transaction.hide(restored);
            }
        }
    }

    /**
     * 设置是否响应滑动返回事件
     */
    public final void setSwipeBackEnabled(boolean enable) {
        BGASwipeBackLayout layout = (BGASwipeBackLayout) swipeBackHelper.d;
        if (layout != null) {
            layout.setSwipeBackEnable(enable);
        }
    }

    public final void showReloginDialog() {
        // Once a dialog is stored this returns early, so onResume running again while logged out
        // doesn't open a second one.
        if (reloginDialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back presses and outside touches can't close it; its one button runs DialogClickHandler
        // with this activity and code 4.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.relogin, new DialogClickHandler(this, 4));
        AlertDialog dialog = builder.create();
        dialog.show();
        reloginDialog = dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setSystemUiVisibility replaces the whole flag set, so only the light-status-bar flag is
        // left; it runs before super.onCreate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // 侧滑返回
        swipeBackHelper = new TripleHolder(this, this);
        // Each setting re-reads the layout from the helper and is skipped if it is null, so a
        // missing layout just leaves swipe-back unconfigured.
        BGASwipeBackLayout layout = (BGASwipeBackLayout) swipeBackHelper.d;
        if (layout != null) {
            layout.setSwipeBackEnable(true);
        }
        layout = (BGASwipeBackLayout) swipeBackHelper.d;
        if (layout != null) {
            layout.setIsOnlyTrackingLeftEdge(true);
        }
        layout = (BGASwipeBackLayout) swipeBackHelper.d;
        if (layout != null) {
            layout.setIsWeChatStyle(false);
        }
        layout = (BGASwipeBackLayout) swipeBackHelper.d;
        if (layout != null) {
            layout.setShadowResId(R.drawable.bga_sbl_shadow);
        }
        layout = (BGASwipeBackLayout) swipeBackHelper.d;
        if (layout != null) {
            layout.setIsNeedShowShadow(true);
        }
        layout = (BGASwipeBackLayout) swipeBackHelper.d;
        if (layout != null) {
            layout.setIsShadowAlphaGradient(true);
        }
        layout = (BGASwipeBackLayout) swipeBackHelper.d;
        if (layout != null) {
            layout.setSwipeBackThreshold(0.3f);
        }
        layout = (BGASwipeBackLayout) swipeBackHelper.d;
        if (layout != null) {
            layout.setIsNavigationBarOverlap(false);
        }
        super.onCreate(savedInstanceState);
        eventSubscriber = new EventSubscriber(this);
    }

    @Override
    public void onBackPressed() {
        // If the layout exists and is sliding, back is swallowed. Otherwise the activity finishes
        // with the backward animation.
        if ((((BGASwipeBackLayout) swipeBackHelper.d) != null)?((BGASwipeBackLayout) swipeBackHelper.d).isSliding():false) {
            return;
        } else {
            TripleHolder j = swipeBackHelper;
            // ActivityUtils closes the keyboard before the activity finishes.
            // overridePendingTransition must come right after finish() to take effect.
            ActivityUtils.finishActivity((Activity) j.b);
            ((Activity) j.b).finish();
            ((Activity) j.b).overridePendingTransition(R.anim.bga_sbl_activity_backward_enter,
                    R.anim.bga_sbl_activity_backward_exit);
        }
    }

    @Override
    public final void y() {
    }

    @Override
    public final void l() {
    }

    /**
     * 滑动返回执行完毕，销毁当前 Activity
     */
    @Override
    public final void j() {
        // Same finish path as a non-sliding back press, but with the swipeback animation pair
        // instead of the backward one.
        TripleHolder j = swipeBackHelper;
        ActivityUtils.finishActivity((Activity) j.b);
        ((Activity) j.b).finish();
        ((Activity) j.b).overridePendingTransition(R.anim.bga_sbl_activity_swipeback_enter,
                R.anim.bga_sbl_activity_swipeback_exit);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(eventSubscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no user, the subscriber stays unregistered, so this activity gets no bus events
        // until a later resume finds a user.
        if (AppGlobal.mUser == null) {
            showReloginDialog();
        } else {
            EventBus.getDefault().register(eventSubscriber);
        }
    }

    @Override
    public final void r() {
    }

}
