/*
 * RecyclerView adapter for a project's stages, laid out as one header row, the stage rows and one
 * footer row. The header and footer views come ready-made from the activity, while stage rows are
 * inflated and bound here.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectStage;

import image.ImageLoader;

public final class XtProjectStageAdapter extends RecyclerView.Adapter {
	public final XtProjectStageListActivity activity;
	public XtProjectStageAdapter(XtProjectStageListActivity activity) {
		this.activity = activity;
		headerCount = 1;
		footerCount = 1;
	}

	public final int headerCount;
	protected int footerCount;

	@Override
	public final int getItemCount() {
		// With 3 stages this is 3 + 1 + 1 = 5: position 0 is the header, positions 1 to 3 are
		// stages and position 4 is the footer.
		return activity.stages.size() + headerCount + footerCount;
	}

	@Override
	public final int getItemViewType(int index) {
		boolean isHeaderPosition = headerCount > 0 && index < headerCount;
		if (isHeaderPosition) {
			return 0;
		}
		if (isFooterPosition(index)) {
			return 2;
		}
		return 1;
	}

	public boolean isFooterPosition(int position) {
		return (footerCount > 0) && (position >= activity.stages.size() + headerCount);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof XtProjectStageHolder) {
			XtProjectStageHolder h = (XtProjectStageHolder) holder;
			// Position minus headerCount gives the stage index, so position 1 reads stage 0; the
			// item is kept as the row tag for the holder's click.
			XtProjectStage item = (XtProjectStage) activity.stages.get(position - headerCount);
			h.titleText.setText(item.Title);
			h.countText.setText(String.format("%d/%d", item.FinishedTaskCount, item.AllTaskCount));
			h.itemView.setTag(item);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final XtProjectStageListActivity activity = this.activity;

		if (viewType == 0) {
			return new XtFileFooterViewHolder(activity.headerView);
		}
		if (viewType == 2) {
			return new XtFileFooterViewHolder(activity.footerView);
		}
		if (viewType == 1) {
			View root = View.inflate(activity, R.layout.xt_project_stage_list_item, null);
			XtProjectStageHolder holder = new XtProjectStageHolder(activity, root);

			// Width -1 is MATCH_PARENT and the height is 44 dp; view types other than 0, 1 and 2
			// get null.
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(-1, ImageLoader.dpToPx(44.0F));
			root.setLayoutParams(lp);
			return holder;
		}
		return null;
	}

}
