/*
 * Drives the right-hand drawer of the schedule list and schedule search screens. While the drawer
 * slides, the activity's main content (child 0 of its DrawerLayout) is moved and scaled with the
 * slide offset. Opening or closing the drawer turns the activity's swipe-back gesture off or on.
 * mode picks which activity type the stored activity is cast to. Closing also relocks the right
 * edge, so the drawer reopens only through the click listeners that unlock it before calling
 * openDrawer.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.view.Gravity;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import androidx.drawerlayout.widget.DrawerLayout;
import image.BitmapScaler;

public final class ScheduleDrawerListener implements DrawerLayout.DrawerListener {

    public final BaseActivity activity;
    /**
     * 0 casts activity to ScheduleListActivity and any other value casts it to
     * ScheduleSearchActivity; a mismatched pair throws ClassCastException on the first callback.
     */
    public final int mode;

    public ScheduleDrawerListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        switch (mode) {
            case 0: {
                ScheduleListActivity listActivity = (ScheduleListActivity) activity;
                final View content = listActivity.drawerLayout.getChildAt(0);
                // The scale comes from BillHelper.transform with the offset and the constants 0.2
                // and 0.8, and is applied to both axes below.
                final float scale = BillHelper.transform(1, slideOffset, 0.2F, 0.8F);

                // The translation is the drawer width times the offset, negated: a 600 px drawer
                // half open (offset 0.5) passes -300.
                BitmapScaler.setTranslationX(-drawerView.getMeasuredWidth() * slideOffset, content);

                // Pivot Y is half the measured height using integer division, so 1001 px gives 500
                // and the scale is centred vertically.
                BitmapScaler.setPivotY(content.getMeasuredHeight() / 2, content);
                content.invalidate();
                BitmapScaler.setScaleX(scale, content);
                BitmapScaler.setScaleY(scale, content);
            }
            break;
            default: {
                ScheduleSearchActivity searchActivity = (ScheduleSearchActivity) activity;
                final View content = searchActivity.drawerLayout.getChildAt(0);
                final float scale = BillHelper.transform(1, slideOffset, 0.2F, 0.8F);

                BitmapScaler.setTranslationX(-drawerView.getMeasuredWidth() * slideOffset, content);

                BitmapScaler.setPivotY(content.getMeasuredHeight() / 2, content);
                content.invalidate();
                BitmapScaler.setScaleX(scale, content);
                BitmapScaler.setScaleY(scale, content);
            }
            break;
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        switch (mode) {
            case 0: {
                ScheduleListActivity listActivity = (ScheduleListActivity) activity;

                listActivity.setSwipeBackEnabled(true);
                // Locking the right edge closed blocks edge-swipe opening;
                // ScheduleListClickListener and ScheduleSearchClickListener unlock it before they
                // open the drawer.
                listActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
                // The list screen hides the keyboard for the drawer's title field, while the
                // search screen hides it for the drawer view itself.
                listActivity.hideKeyBord(listActivity.rightMenu.titleEdit);
            }
            break;
            default: {
                ScheduleSearchActivity searchActivity = (ScheduleSearchActivity) activity;

                searchActivity.setSwipeBackEnabled(true);
                searchActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
                searchActivity.hideKeyBord(drawerView);
            }
            break;
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        switch (mode) {
            case 0: {
                ScheduleListActivity listActivity = (ScheduleListActivity) activity;
                // Swipe-back stays off while the drawer is open and is turned back on in
                // onDrawerClosed.
                listActivity.setSwipeBackEnabled(false);
            }
            break;
            default: {
                ScheduleSearchActivity searchActivity = (ScheduleSearchActivity) activity;
                searchActivity.setSwipeBackEnabled(false);
            }
            break;
        }
    }
}
