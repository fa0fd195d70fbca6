/*
 * Reacts to CustomListActivity's drawer. While the drawer slides, the main content is shifted and
 * scaled around its vertical center. Swipe-back is turned off once the drawer opens and on again
 * when it closes, and at that point the right drawer is locked closed and the keyboard is hidden.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.Gravity;
import android.view.View;

import image.BitmapScaler;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import androidx.drawerlayout.widget.DrawerLayout;

public final class CustomListSlideListener implements DrawerLayout.DrawerListener {

    public final CustomListActivity activity;

    public CustomListSlideListener(CustomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.setSwipeBackEnabled(false);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        View contentLayout = activity.drawerLayout.getChildAt(0);
        // One scale factor for both axes comes from BillHelper.transform with the slide offset, so
        // the content's size follows how far the drawer is open.
        float v = BillHelper.transform(1, slideOffset, 0.2f, 0.8f);
        // The shift is derived from the negated drawer width, the current offset and the content
        // view.
        float transitionX = BillHelper.measureScaledWidth(-drawerView.getMeasuredWidth(), slideOffset, contentLayout);
        BitmapScaler.setTranslationX(transitionX, contentLayout);
        //当主页面滑动时，设置主页面纵向中心点为缩放的中心点
        BitmapScaler.setPivotY(contentLayout.getMeasuredHeight() / 2, contentLayout);
        contentLayout.invalidate();
        //当主页面滑动时，设置主页面的水平缩放比例
        BitmapScaler.setScaleX(v, contentLayout);
        //当主页面滑动时，设置主页面的垂直缩放比例
        BitmapScaler.setScaleY(v, contentLayout);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.setSwipeBackEnabled(true);
        // Locking closed stops the user from swiping the drawer open; CustomListClickListener
        // unlocks it again when it opens the drawer.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        activity.hideKeyBord(drawerView);
    }

}
