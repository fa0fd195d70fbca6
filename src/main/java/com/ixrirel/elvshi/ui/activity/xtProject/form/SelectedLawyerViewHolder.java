/*
 * Row for a lawyer already added as an executor, the reverse of the candidate row. Tapping the
 * avatar or the name opens a LawyerInfoDialog for the lawyer's ID. The button moves the lawyer
 * from the picker's executors list to the front of pendingUsers.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.LawyerInfo;

import dialog.LawyerInfoDialog;

/**
 * 已选择的律师
 * 
 */
public final class SelectedLawyerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	public final ProjectUsersFragment picker;
	public final ImageView avatarView;
	public final TextView nameView;
	public final TextView titleView;

	public SelectedLawyerViewHolder(ProjectUsersFragment picker, View view) {
		super(view);

		this.picker = picker;
		avatarView = (ImageView) view.findViewById(R.id.image);
		nameView = (TextView) view.findViewById(R.id.text1);
		titleView = (TextView) view.findViewById(R.id.text2);
		Button button = (Button) view.findViewById(R.id.button);
		// The text3 view in this row layout is hidden for selected lawyers.
		view.findViewById(R.id.text3).setVisibility(View.GONE);

		avatarView.setOnClickListener(this);
		nameView.setOnClickListener(this);
		button.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		LawyerInfo item = (LawyerInfo) itemView.getTag();
		switch (v.getId()) {
		default:
			break;
		case R.id.image:
		case R.id.text1: {
			new LawyerInfoDialog(picker.activity, item.ID).show();
			break;
		}
		case R.id.button: {
			picker.executors.remove(item);
			picker.pendingUsers.add(0, item);
			// The whole adapter is refreshed because the move changes both section sizes and the
			// position of the second header.
			picker.adapter.notifyDataSetChanged();
		}
		}
	}

}
