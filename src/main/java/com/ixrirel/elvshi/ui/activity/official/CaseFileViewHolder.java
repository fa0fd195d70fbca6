/*
 * Row view for one pending or uploaded file, reading its CaseFile from the item view's tag that
 * CaseFileAdapter sets. The action button asks for delete confirmation when the file is uploaded
 * (status 1) and restarts the upload when it failed (status -1). Tapping the title opens the file
 * path in a browser only if the path starts with http.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.DialogClickListener;

/**
 * 
 * 
 * 待上传文件列表项
 * 
 */
public final class CaseFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public static final int ITEM_TYPE = 0;
	public final TextView titleView;
	public final ProgressBar progressBar;

	public final OfficialFilesActivity activity;
	public final ImageButton deleteButton;

	public CaseFileViewHolder(OfficialFilesActivity activity, View itemView) {
		super(itemView);
		this.activity = activity;
        titleView = (TextView) itemView.findViewById(R.id.text1);
        deleteButton = (ImageButton) itemView.findViewById(R.id.button);
        progressBar = (ProgressBar) itemView.findViewById(R.id.loading);
        
        titleView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
    	// The tag is set in onBindViewHolder, so clicks read whatever file the row was last bound
    	// to.
    	CaseFile file = (CaseFile) itemView.getTag();
        switch (view.getId()) {
        	case R.id.button:
        		// Status 0 hides this button in the adapter, so there is no branch for it here.
        		if (file.status == 1) {
        			new AlertDialog.Builder(activity)
        				.setTitle(R.string.notice)
        				.setMessage("是否确定删除")
        				.setNegativeButton(R.string.cancel, new DialogButtonListener(18))
        				.setPositiveButton(R.string.ok, new DialogClickListener(5, this, file))
        				.show();
        		} else if (file.status == -1) {
                    // Status is set to 0 and the row is refreshed before the upload starts, so the
                    // spinner replaces the retry icon at once and a second tap cannot reach this
                    // branch.
                    file.status = 0;
                    activity.adapter.notifyItemChanged(activity.files.indexOf(file));
        			activity.uploadFile(file);
        		}
        		break;
        	case R.id.text1:
                // Paths such as https links pass this test; empty or non-http paths show a toast
                // instead.
                if (StringUtil.isNotEmpty(file.FilePath) && 
                		file.FilePath.startsWith("http")) {
                	activity.openBrowser(file.FilePath);
                } else {
                    AppUtils.showToast(activity, "不支持的文件路径");
                }
            	break;
        	default:
        		break;
        }
	}
}
