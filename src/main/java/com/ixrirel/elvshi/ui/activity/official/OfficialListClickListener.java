/*
 * Title bar taps on the list screen: index 0 finishes the activity, and any other index opens the
 * end-side drawer.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 控件点击监听器
 * 
 */
public final class OfficialListClickListener implements View.OnClickListener {
	public final int index;
	public final OfficialListActivity activity;

	public OfficialListClickListener(OfficialListActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (index) {
		case 0: // 返回
            activity.finish();
			break;
		default:
			activity.drawerLayout.openDrawer(GravityCompat.END);
			// Unlocks the right drawer so swipe gestures work while it is open.
			activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
			break;
		}
	}
}
