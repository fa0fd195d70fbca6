/*
 * Holds one tag item whose root view is itself a CheckedTextView, exposed as checkBox for binding
 * and clicks.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckedTagHolder extends RecyclerView.ViewHolder {
	public final CheckedTextView checkBox;
	public CheckedTagHolder(View itemView) {
		super(itemView);
		checkBox = (CheckedTextView) itemView;
	}
}
