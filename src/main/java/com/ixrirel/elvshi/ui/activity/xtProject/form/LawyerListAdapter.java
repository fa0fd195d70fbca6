/*
 * Lays out the lawyer picker as two sections over ProjectUsersFragment's executors and
 * pendingUsers lists. The order is a header at position 0, the executors, a second header, then
 * the pending lawyers. An empty section still takes one row for an empty placeholder, so every
 * size below counts zero as one. getItemCount, getItemViewType, isSectionHeader and getLawyer all
 * repeat the same position arithmetic. The row holders change the two lists and call
 * notifyDataSetChanged, so all positions are recomputed.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.utils.LogUtil;
import com.bumptech.glide.request.RequestOptions;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.xtProject.TitleViewHolder;
import com.ixrirel.elvshi.ui.activity.xtProject.XtFileFooterViewHolder;
import image.ImageLoader;

import java.util.ArrayList;

/**
 * 待选的律师adapter
 * 
 */
public final class LawyerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	public final ProjectUsersFragment picker;

	public LawyerListAdapter(ProjectUsersFragment picker) {
		this.picker = picker;
	}

	@Override
	public final int getItemCount() {
		int count = 0;

		//执行者
		int executorSize = picker.executors.size();
		executorSize = executorSize == 0 ? 1 : executorSize;

		//候选人
		int pendingUsersSize = picker.pendingUsers.size();
		pendingUsersSize = pendingUsersSize == 0 ? 1 : pendingUsersSize;

		//分组
		int sectionCount = 2;

		// Two headers plus both sections; for example, 3 executors and no pending lawyers give 2 +
		// 3 + 1 = 6 rows.
		count = count + sectionCount + executorSize + pendingUsersSize + 0 + 0;

		LogUtil.d("-------getItemCount:" + count);
		return count;

	}

	@Override
	public final int getItemViewType(int position) {
		// Headers are checked first, so positions 0 and 1 + executorSize never reach the checks
		// below.
		if (isSectionHeader(position)) {
			return 3;
		}

		//空白
		int executorSize = picker.executors.size();
		executorSize = executorSize == 0 ? 1 : executorSize;

		// Placeholder rows are position 1 when there are no executors, or position 2 +
		// executorSize, the first row after the second header, when there are no pending lawyers.
		// With 3 executors, that second case is position 5.
		if (position == 1 && picker.executors.isEmpty() || position == (2 + executorSize)
				&& picker.pendingUsers.isEmpty()) {
			return 5;
		}

		//执行者
		executorSize = picker.executors.size();
		executorSize = executorSize == 0 ? 1 : executorSize;

		// Positions 1 through executorSize are executors; any position left after that is a
		// pending lawyer, type 4.
		if (position > 0 && position < 1 + executorSize) {
			return 1;
		}

		//候选人
		return 4;
	}

	/**
	 * 判断是否分组
	 * 
	 */
	private boolean isSectionHeader(int position) {
		int executorSize = picker.executors.size();
		executorSize = executorSize == 0 ? 1 : executorSize;
		// The second header follows the executor rows: it is at position 4 with 3 executors, or at
		// 2 with none, because the placeholder takes position 1.
		return position == 0 || position == 1 + executorSize + 0;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			new TitleViewHolder();
			throw null;
		} else if (viewType == 2) {
			return new XtFileFooterViewHolder(null);
		} else if (viewType == 1) {
			// Selected and candidate rows are inflated with no parent, so MATCH_PARENT width and
			// WRAP_CONTENT height are set by hand after the holder is built.
			View itemView1 = View.inflate(picker.activity, R.layout.xt_project_user_item1, null);
			itemView1.setOnClickListener(this);
			SelectedLawyerViewHolder holder = new SelectedLawyerViewHolder(picker, itemView1);
			itemView1.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
			return holder;
		} else if (viewType == 4) {
			View itemView1 = View.inflate(picker.activity, R.layout.xt_project_user_item2, null);
			itemView1.setOnClickListener(this);
			CandidateLawyerViewHolder holder = new CandidateLawyerViewHolder(picker, itemView1);
			itemView1.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
			return holder;
		} else if (viewType == 3) {
			View itemView2 = View.inflate(picker.activity, R.layout.xt_project_user_title, null);
			TextViewHolder holder = new TextViewHolder(itemView2);
			itemView2.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
			return holder;
		} else {
			View itemView1 = View.inflate(picker.activity, R.layout.xt_project_user_empty, null);
			XtFileFooterViewHolder holder = new XtFileFooterViewHolder(itemView1);
			itemView1.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
			return holder;
		}
	}

	//抽象类里边得到的类型不一定是实现类
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
		if (holder1 instanceof SelectedLawyerViewHolder) {
			SelectedLawyerViewHolder holder = (SelectedLawyerViewHolder) holder1;
			LawyerInfo item = getLawyer(position);
			String username = item.UserName;

			holder.nameView.setText(username);
			holder.titleView.setText(item.LawyerName);
			BillHelper.loadImage(ImageLoader.with(picker.activity), item.UserAvatar, R.mipmap.contacts_default_icon,
					R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform())
					.into(holder.avatarView);
			holder.itemView.setTag(item);
		} else if (holder1 instanceof CandidateLawyerViewHolder) {
			CandidateLawyerViewHolder holder = (CandidateLawyerViewHolder) holder1;
			LawyerInfo item = getLawyer(position);
			String username = item.UserName;
			holder.nameView.setText(username);
			BillHelper.loadImage(ImageLoader.with(picker.activity), item.UserAvatar, R.mipmap.contacts_default_icon,
					R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform())
					.into(holder.avatarView);
			holder.itemView.setTag(item);
		} else if (holder1 instanceof TextViewHolder) {
			TextView textView = ((TextViewHolder) holder1).textView;
			// Position 0 is the added-lawyers header; the only other header position is the one
			// right after the executors.
			if (position == 0) {
				textView.setText("已添加的律师");
			} else {
				textView.setText("未添加的律师");
			}
		}
	}

	@Override
	public final void onClick(View v) {
		Object tag = v.getTag();
	}

	public final LawyerInfo getLawyer(int position) {
		int executorSize = picker.executors.size();
		ArrayList pendingUsers = picker.pendingUsers;
		int pendingUsersSize = pendingUsers.size();
		executorSize = executorSize == 0 ? 1 : executorSize;
		pendingUsersSize = pendingUsersSize == 0 ? 1 : pendingUsersSize;

		//执行者
		if (position <= 1 + executorSize) {
			if (picker.executors.isEmpty()) {
				return null;
			}
			return (LawyerInfo) picker.executors.get(position - 1 + 0);
		}

		//候选人
		if (position <= pendingUsersSize + executorSize + 2) {
			if (pendingUsers.isEmpty()) {
				return null;
			}
			return (LawyerInfo) pendingUsers.get((0 + position) - 2
					- executorSize);
		} else {
			return null;
		}
	}
}
