/*
 * Row for a lawyer who has not been added yet. Tapping the avatar or the name opens a
 * LawyerInfoDialog for that lawyer's ID. The button moves the lawyer from the picker's
 * pendingUsers list to the front of its executors list.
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
 * 候选律师
 * 
 */
public final class CandidateLawyerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	
	public final ProjectUsersFragment picker;
	public final ImageView avatarView;
	public final TextView nameView;
	
	public CandidateLawyerViewHolder(ProjectUsersFragment picker, View view) {
		super(view);
		
		this.picker = picker;
		avatarView = (ImageView) view.findViewById(R.id.image);
		nameView = (TextView) view.findViewById(R.id.text1);
		Button button = (Button) view.findViewById(R.id.button);
		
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
		case R.id.button:{
			picker.pendingUsers.remove(item);
			picker.executors.add(0, item);
			// Moving a lawyer changes the size of both sections and the position of the header
			// between them, so the whole adapter is refreshed rather than a single row.
			picker.adapter.notifyDataSetChanged();
		}
		}
	}
	
}
