/*
 * Holds one file row's name, action button and progress bar, and reacts to taps using the CaseFile
 * that the adapter stores as the row view's tag. A tap on the button either asks for confirmation
 * before deleting an uploaded file (status 1), through DialogClickListener mode 3, or restarts a
 * failed upload (status -1). A tap on the name opens the file path in a browser when it starts
 * with "http", and shows a toast otherwise.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.DialogClickListener;

import app.util.AppUtils;

public final class ChooseFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static final int TYPE_ITEM = 0;
        public final ChooseFilesActivity activity;
        public final TextView nameText;
        public final ImageButton deleteButton;
        public final ProgressBar progressBar;

        public ChooseFileViewHolder(ChooseFilesActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            nameText = (TextView) itemView.findViewById(R.id.text1);
            deleteButton = (ImageButton) itemView.findViewById(R.id.button);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loading);
            // Both listeners point to this holder, and onClick tells the two views apart by their
            // IDs.
            nameText.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter sets this tag on every bind, so it matches the file currently shown in
            // this row.
            final CaseFile caseFile = (CaseFile) itemView.getTag();
            switch (v.getId()) {
                case R.id.button:
                    // Status 0, an upload in progress, matches neither branch, so button taps
                    // during an upload do nothing.
                    if (caseFile.status == 1) {
                        new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage("是否确定删除")
                                .setNegativeButton(R.string.cancel, new DialogButtonListener(14))
                                .setPositiveButton(R.string.ok, new DialogClickListener(3, this, caseFile)).show();
                    } else if (caseFile.status == -1) {
                        // retry a failed upload
                        caseFile.status = 0;
                        // The status is set to 0 before the refresh so that the rebind shows the
                        // progress bar instead of the retry icon while uploadFile runs.
                        activity.adapter.notifyItemChanged(activity.selectedFiles.indexOf(caseFile));
                        activity.uploadFile(caseFile);
                    }
                    break;
                case R.id.text1:
                    if (StringUtil.isNotEmpty(caseFile.FilePath) && caseFile.FilePath.startsWith("http")) {
                        activity.openBrowser(caseFile.FilePath);
                    } else {
                        AppUtils.showToast(activity, "不支持的文件路径");
                    }
                    break;
            }
        }

    }
