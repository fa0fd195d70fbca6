/*
 * Reply handler for the task detail screen's requests: type 0 loads the task and shows it, and any
 * other type closes the screen with the task as its result. Only a Status of 0 leads to any
 * action, and start and exception callbacks do nothing here.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class XtProjectTaskDetailListener extends AgnettyFutureListener {

	private final int type;
	private final XtProjectTaskDetailActivity activity;

	public XtProjectTaskDetailListener(XtProjectTaskDetailActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onStart(AgnettyResult result) {
	}

	@Override
	public final void onException(AgnettyResult result) {
	}

	@Override
	public final void onComplete(AgnettyResult result) {
		switch (type) {
			case 0:
				AppResponse response = (AppResponse) result.getAttach();
				if (response.Status == 0) {
					try {
						XtProjectTaskDetailActivity activity = this.activity;
						// A parse failure is printed and swallowed, leaving the screen as it was.
						activity.task = (XtProjectTask) response.resultsToObject(XtProjectTask.class);
						activity.refreshTaskInfo();
						activity.showFragment(XtTaskDetailFragment.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				if (((AppResponse) result.getAttach()).Status == 0) {
					XtProjectTaskDetailActivity activity = this.activity;
					Intent data = new Intent();
					data.putExtra("taskItem", activity.task);
					// Result code 101 and the "taskItem" extra hand the task back to the screen
					// that started this one.
					activity.setResult(101, data);
					activity.finish();
				}
		}
	}
}
