/*
 * Same swipe-back, relogin and event-bus lifecycle as BaseActivity, but built on a plain Activity.
 * It has no light status bar, no AaseActivity helpers and no fragment helper, and most of its
 * lifecycle and back methods are final. onCreate builds the TripleHolder helper and configures its
 * BGASwipeBackLayout before super.onCreate, then creates the EventSubscriber. onResume registers
 * that subscriber when AppGlobal.mUser is set, and onPause unregisters it. The relogin dialog
 * passes code 5 to DialogClickHandler, where BaseActivity passes 4.
 */
package com.ixrirel.elvshi.ui.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.media.session.TripleHolder;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout;
import cn.bingoogolapple.swipebacklayout.a_2;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;

import org.greenrobot.eventbus.EventBus;

import activityutil.ActivityUtils;
import app.callbacks.DialogClickHandler;
import events.EventSubscriber;

public class BaseWebViewActivity extends Activity implements a_2 {

    public static final int ZERO = 0;

    /**
     * Must be set by onCreate before onBackPressed or j() run, since both read it.
     */
    public TripleHolder swipeBackHelper;
    public ProgressDialog progressDialog;
    public AlertDialog reloginDialog;
    public EventSubscriber eventSubscriber;

    public final void showReloginDialog() {
        // Returning once a dialog exists keeps repeated resumes without a user from stacking
        // dialogs.
        if (reloginDialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back presses and outside touches can't close it; its relogin button runs
        // DialogClickHandler with code 5.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.relogin, new DialogClickHandler(this, 5));
        AlertDialog dialog = builder.create();
        dialog.show();
        reloginDialog = dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 侧滑返回
        swipeBackHelper = new TripleHolder(this, this);
        // Every setter re-fetches the layout and null-checks it, so a null layout skips all of
        // them.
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
    public final void onBackPressed() {
        // Back is ignored while the layout is sliding. Otherwise the activity finishes with the
        // backward animation.
        if ((((BGASwipeBackLayout) swipeBackHelper.d) != null) ? ((BGASwipeBackLayout) swipeBackHelper.d).isSliding() : false) {
            return;
        } else {
            TripleHolder j = swipeBackHelper;
            // ActivityUtils closes the keyboard first. The transition override
            // has to follow finish() to apply.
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
        // Finishes like a non-sliding back press, but overrides the transition with the swipeback
        // pair.
        TripleHolder j = swipeBackHelper;
        ActivityUtils.finishActivity((Activity) j.b);
        ((Activity) j.b).finish();
        ((Activity) j.b).overridePendingTransition(R.anim.bga_sbl_activity_swipeback_enter,
                R.anim.bga_sbl_activity_swipeback_exit);
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(eventSubscriber);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without a user, the subscriber is not registered, so no events reach this activity until
        // a resume finds a user.
        if (AppGlobal.mUser == null) {
            showReloginDialog();
        } else {
            EventBus.getDefault().register(eventSubscriber);
        }
    }

    @Override
    public final void r() {
    }

    /**
     * Returns a plain View, so callers cast it to the widget type they expect.
     */
    public View findView(int viewId) {
        return this.findViewById(viewId);
    }
}
