/*
 * Handles the notice list screen's buttons. Type 0 closes the screen, and type 1 opens the add
 * form without a notice. Any other type opens the right-hand search drawer.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ListClickListener implements android.view.View.OnClickListener {

	public final int type;
	public final CourtNoticeListActivity activity;

	public ListClickListener(CourtNoticeListActivity dialogActivity, int type){
		this.type = type;
		activity = dialogActivity;
	}

	@Override
	public void onClick(View v) {
		switch (type) {
			case 0:
				this.activity.finish();
				break;
			case 1: {
				Intent intent = new Intent(this.activity, CourtNoticeAddActivity_.class);
				// Started for a result with request code 1, the same code the detail screen's edit
				// button uses.
				this.activity.startActivityForResult(intent, 1, null);
				break;
			}
			default:
				this.activity.drawerLayout.openDrawer(GravityCompat.END);
				// Unlocks the right drawer so it also responds to swipes once open.
				this.activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
				break;
		}
	}

}
