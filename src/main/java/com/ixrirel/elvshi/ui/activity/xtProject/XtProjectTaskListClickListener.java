/*
 * Click handler for the task list screen: type 0 acts as the back key, and any other type opens
 * the add task screen for this project and stage with request code 1 and no options bundle.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.view.View;

public final class XtProjectTaskListClickListener implements View.OnClickListener {

	private final int type;
	private final XtProjectTaskListActivity activity;

	public XtProjectTaskListClickListener(XtProjectTaskListActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		XtProjectTaskListActivity activity = this.activity;
		switch (type) {
			case 0:
				activity.onBackPressed();
				return;
			default:
				Intent intent = new Intent(activity, XtProjectTaskAddActivity_.class);
				intent.putExtra("xtItem", activity.project);
				intent.putExtra("stageItem", activity.stage);
				activity.startActivityForResult(intent, 1, null);
		}
	}
}
