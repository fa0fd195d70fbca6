/*
 * Receives network results for XtProjectTaskListActivity and routes them by the action code given
 * at construction. Code 0 reloads the activity's task list. Any code other than 0 or 1 treats the
 * result as a task state change.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class TaskListFutureListener2 extends AgnettyFutureListener {

	public final int action;
	public final XtProjectTaskListActivity activity;

	public TaskListFutureListener2(XtProjectTaskListActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onStart(AgnettyResult result) {
		
	}
	
	@Override
	public final void onComplete(AgnettyResult result) {
		switch (action) {
		case 0:
			loadTaskList(result);
			break;

		case 1:
			
			break;
		default:
			stateChanged(result);
			break;
		}
	}

	/**
	 * When Status is 0, the activity returns result code 101 with its current project and stage as
	 * the extras "xtItem" and "stageItem", then closes.
	 */
	private void stateChanged(AgnettyResult result) {
		AppResponse resp = (AppResponse) result.getAttach();
		if (resp.Status == 0) {
			Intent data = new Intent();
			data.putExtra("xtItem", activity.project);
			data.putExtra("stageItem", activity.stage);
			
			activity.setResult(101, data);
			activity.finish();
		}
	}

	private void loadTaskList(AgnettyResult result) {
		AppResponse resp = (AppResponse) result.getAttach();
		if (resp.Status == 0) {
			// Any exception from the menu refresh or the list conversion is printed and swallowed,
			// and the old list stays in place.
			try {
				activity.refreshMenu();
				
				activity.taskList = resp.resultsToList(XtProjectTask.class);
				activity.adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onException(AgnettyResult result) {

	}

}
