/*
 * Handles an activity's header buttons by type code: code 0 finishes the activity, and any other
 * code opens the end-side drawer.
 */
package app.casedetail2;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity;
import androidx.core.view.GravityCompat;

public final class SelectCaseClickListener implements View.OnClickListener {

	public SelectCaseClickListener(SelectCaseActivity activity, int type) {
		fragment = activity;
		this.type = type;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			default:
				SelectCaseActivity a = fragment;
				a.drawerLayout.openDrawer(GravityCompat.END);
				// Unlocking the right edge after opening also lets the user drag the drawer open
				// or shut by hand.
				a.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
				return;

			case 0:
				SelectCaseActivity b = fragment;
				b.finish();
				break;
		}
	}

	public final SelectCaseActivity fragment;
	public final int type;
}
