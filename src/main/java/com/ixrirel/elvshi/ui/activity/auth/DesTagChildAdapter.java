/*
 * Lists, as checkable tags, the children of the activity.products entry chosen by the position
 * given at construction. Binding writes each child's title and IsHave state onto a
 * CheckedTagHolder and tags the view with that child. A click flips IsHave between 0 and 1 in
 * place on that IProduct and updates the check mark, with no limit on how many are picked.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.IProduct;

public final class DesTagChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
	public final AuthDesTagActivity activity;
	public final int position;
	public DesTagChildAdapter(AuthDesTagActivity act, int position) {
		this.activity = act;
		this.position = position;
	}

	@Override
	public int getItemCount() {
		// Reads the array on each call, so the count follows the activity's current products. It
		// needs products and ChirldrenZhuanYe to be non-null.
		return activity.products[position].ChirldrenZhuanYe.length;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		IProduct para = activity.products[position].ChirldrenZhuanYe[pos];
		CheckedTagHolder vh = (CheckedTagHolder) holder;
		vh.checkBox.setText(para.Title);
		// The tag lets the shared click listener find the child.
		vh.checkBox.setTag(para);
		boolean checked = para.IsHave == 1;
		vh.checkBox.setChecked(checked);
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = View.inflate(activity, R.layout.lawyer_des_tag_item, null);
		CheckedTagHolder holder = new CheckedTagHolder(convertView);
		holder.checkBox.setOnClickListener(this);
		return holder;
	}
	@Override
	public void onClick(View v) {
		IProduct para = (IProduct) v.getTag();
		if (para == null){
			return;
		}

        // Any value other than 1 becomes 1, and 1 becomes 0.
        para.IsHave = para.IsHave == 1 ? 0 : 1;
		CheckedTextView checkedView = (CheckedTextView) v;
		checkedView.setChecked(para.IsHave == 1);
	}
}
