/*
 * Shows the join panel for a cooperation task. The view is inflated once and cached in
 * contentView. Before it is returned it is detached from any earlier parent. A click opens the
 * lawyer detail screen and passes the task's UserList as "lawyerId".
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import fragment.BaseFragment;

public class CooperationTaskJoinFragment extends BaseFragment implements View.OnClickListener {


	public BaseActivity baseActivity;

	public TextView textView;
	public ImageView imageView;
	public CooperationTask task;

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_cooperation_task_action_join, container,
					false);
		}

		// A cached view may still sit in a previous container; adding a child that already has a
		// parent throws IllegalStateException.
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
		return contentView;
	}

	@Override
	public final void onDestroy() {
		baseActivity = null;
		// Dropping the cached view makes the next onCreateView inflate afresh.
		contentView = null;
		super.onDestroy();
	}

	@Override
	public final void onClick(View v) {
		int flag = CooperationLawyerDetailActivity_.DEFAULT_FLAG;
		Intent intent = new Intent(getActivity(), CooperationLawyerDetailActivity_.class);
		// task must be set before any click, or this line throws NullPointerException.
		intent.putExtra("lawyerId", task.UserList);
		startActivityForResult(intent, -1);
	}
}
