/*
 * Serves several screens with one click handler, where action decides how target is cast. Actions
 * 0 and 2 close an add activity. Actions 1 and 3 hide the keyboard and close the drawers of the
 * activity owning a right-menu fragment. Any other action opens a fixed web address in a new task.
 * A target of the wrong type for its action throws ClassCastException.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.contacts.HomeFragment;

public final class ZhenChaClickListener implements View.OnClickListener {

	public final int action;
	public final Object target;

	public ZhenChaClickListener(Object binder, int action) {
		this.action = action;
		this.target = binder;
	}

	@Override
	public void onClick(View v) {
		switch (action) {
		case 0:
			JianChaAddActivity activity5 = ((JianChaAddActivity) target);
			String[] unitNames = JianChaAddActivity.unitNames;
			activity5.finish();
			break;
		case 1:
			ZhenChaRightMenuFragment2 fragment4 = ((ZhenChaRightMenuFragment2) target);
			fragment4.activity.hideKeyBord(v);
			fragment4.activity.drawerLayout.closeDrawers();
			break;
		case 2:
			ZhenChaAddActivity activity4 = ((ZhenChaAddActivity) target);
			activity4.finish();
			break;
		case 3:
			ZhenChaRightMenuFragment fragment3 = ((ZhenChaRightMenuFragment) target);
			fragment3.activity.hideKeyBord(v);
			fragment3.activity.drawerLayout.closeDrawers();
			break;
		default:
			HomeFragment fragment2 = ((HomeFragment) target);
			Uri uri = Uri.parse("https://work.weixin.qq.com/ca/CONTACT_LINK_ID");
			Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
			webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			fragment2.activity.startActivity(webIntent);
			break;
		}
	}

}
