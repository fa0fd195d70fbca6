/*
 * Holder for one stage row: it keeps the title and count views that the adapter fills, and a click
 * on the row opens the task list for that stage.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectStage;

public final class XtProjectStageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public final XtProjectStageListActivity activity;

	final TextView titleText, countText;

	public XtProjectStageHolder(XtProjectStageListActivity activity, View root) {
		super(root);

		this.activity = activity;
		titleText = (TextView) root.findViewById(R.id.text1);
		countText = (TextView) root.findViewById(R.id.text2);
		root.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		// The stage comes from the row tag set in onBindViewHolder; the project and the stage go
		// to the task list, which is started with request code 2.
		XtProjectStage item = (XtProjectStage)itemView.getTag();
		XtProjectStageListActivity activity = this.activity;
		Intent intent = new Intent(activity, XtProjectTaskListActivity_.class);
		intent.putExtra("xtItem", activity.project);
		intent.putExtra("stageItem", item);
		activity.startActivityForResult(intent, 2);
	}
}
