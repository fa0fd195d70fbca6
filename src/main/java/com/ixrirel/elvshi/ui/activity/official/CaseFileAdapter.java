/*
 * Shows the activity's files list as upload rows followed by one footer row that holds an add
 * button. getItemCount and getItemViewType both read activity.files live, so whoever changes that
 * list must call this adapter's notify methods, as the upload listener and view holder do. Each
 * type 1 row gets a CaseFileViewHolder bound to the CaseFile at the same position, and the
 * footer's button click goes to an ActivityClickListener built with code 19.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.casedetail2.ActivityClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.ui.activity.xtProject.XtFileFooterViewHolder;

/**
 * 
 * 
 * 待上传文件适配器
 * 
 */
public final class CaseFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Number of footer rows after the files; the constructor fixes it at 1.
     */
    public final int footerCount;
    public final OfficialFilesActivity activity;
    
    public CaseFileAdapter(OfficialFilesActivity activity) {
        this.activity = activity;
        footerCount = 1;
    }

	// 视图类型：1 为文件项，2 为底部添加按钮
	@Override
	public int getItemViewType(int position) {
		// Positions past the last file are footer rows; with three files, positions 0 to 2 are
		// type 1 and position 3 is type 2.
		boolean hasFooterView = (footerCount > 0) && (position >= activity.files.size() + 0);
    	return hasFooterView ? 2 : 1;
	}
	
	@Override
	public int getItemCount() {
		// One row per file plus the footer, so an empty list still shows the add button.
		return activity.files.size() + 0 + footerCount;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
    	if (viewType == 0) {
    		holder = new XtFileFooterViewHolder(null);
    	} else if (viewType == 2) {
    		View view = View.inflate(activity, R.layout.case_file_footer, null);
    		// The view is inflated without a parent, so RecyclerView layout params are set here to
    		// make it full width and as tall as its content.
    		view.setLayoutParams(new RecyclerView.LayoutParams(
    				RecyclerView.LayoutParams.MATCH_PARENT,
    				RecyclerView.LayoutParams.WRAP_CONTENT));
    		Button button = (Button) view.findViewById(R.id.button);
    		button.setOnClickListener(new ActivityClickListener(activity, 19));
    		holder = new XtFileFooterViewHolder(view);
    	} else if (viewType == 1) {
    		View view = View.inflate(activity, R.layout.choose_file_item, null);
    		holder = new CaseFileViewHolder(activity, view);
    		// Same parentless inflation as the footer, so the row also needs explicit full-width
    		// params.
    		view.setLayoutParams(new RecyclerView.LayoutParams(
    				RecyclerView.LayoutParams.MATCH_PARENT,
    				RecyclerView.LayoutParams.WRAP_CONTENT));
    	}
    	return holder;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check and are left unbound.
        if (holder instanceof CaseFileViewHolder) {
    		CaseFileViewHolder viewHolder = (CaseFileViewHolder) holder;
    		CaseFile file = (CaseFile) activity.files.get(position + 0);
            String title = file.FileName;
            viewHolder.titleView.setText(title);
            // The tag is how CaseFileViewHolder.onClick finds the file behind a recycled row.
            viewHolder.itemView.setTag(file);
            // Status drives the row: 0 shows only the spinner, 1 shows the delete icon and -1 the
            // retry icon on the same button. Any other value leaves visibilities as the recycled
            // view had them.
            if (file.status == 0) {
    			viewHolder.deleteButton.setVisibility(View.GONE);
    			viewHolder.progressBar.setVisibility(View.VISIBLE);
    		} else if (file.status == 1) {
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
                viewHolder.deleteButton.setImageResource(R.mipmap.xt_project_file_delete);
    			viewHolder.progressBar.setVisibility(View.GONE);
    		} else if (file.status == -1) {
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
                viewHolder.deleteButton.setImageResource(R.mipmap.retry);
    			viewHolder.progressBar.setVisibility(View.GONE);
    		}
        }
	}
}
