/*
 * Holds one group row of the tag screen: a title view and a nested RecyclerView, both found by id,
 * into which the group's child tags are bound.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

public final class DesTagHeaderHolder extends RecyclerView.ViewHolder {
	public final TextView title;
	public final RecyclerView desList;
	public DesTagHeaderHolder(View itemView) {
		super(itemView);
		title = (TextView) itemView.findViewById(R.id.title);
		desList = (RecyclerView) itemView.findViewById(R.id.des);
	}
}
