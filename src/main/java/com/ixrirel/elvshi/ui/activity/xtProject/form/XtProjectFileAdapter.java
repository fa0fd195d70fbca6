/*
 * Lists the files picked for a project that have not been uploaded yet, followed by one footer
 * row. The fragment's files list supplies the rows, and its footerView holds the add button.
 * Positions 0 to n-1 are files (type 1) and position n is the footer (type 2). For example, 3
 * files give 4 rows with the footer at position 3.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectFile;
import com.ixrirel.elvshi.ui.activity.xtProject.XtFileFooterViewHolder;

import files.FileUtils;
import app.util.misc.DateUtil;
import image.ImageLoader;

public final class XtProjectFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final XtProjectFilesBaseFragment fragment;
    // number of extra rows shown after the files (the footer)
    public final int headerCount;

    public XtProjectFileAdapter(XtProjectFilesBaseFragment fragment) {
        this.fragment = fragment;
        this.headerCount = 1;
    }

    @Override
    public final int getItemCount() {
        // The "+ 0" means no rows come before the files, so a file's position equals its list
        // index.
        return fragment.files.size() + 0 + headerCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the position equal to files.size() is a footer, because getItemCount adds just
        // headerCount rows.
        if (headerCount > 0 && position >= fragment.files.size() + 0) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemHolder) {
            UserItemHolder holder1 = (UserItemHolder) holder;
            XtProjectFilesBaseFragment fragment = this.fragment;
            // files is a raw list, and every entry is built as an XtProjectFile by
            // XtProjectFilesFragment.onActivityResult.
            XtProjectFile file = (XtProjectFile) fragment.files.get(position + 0);

            holder1.nameText.setText(file.Title);
            // Path holds the content URI string saved when the file was picked, and the size is
            // read back through it on every bind.
            Uri uri = Uri.parse(file.Path);
            long size = FileUtils.getFileSize(fragment.activity, uri);
            holder1.sizeText.setText(DateUtil.formatFileSize(size) + "  等待上传");
            // The tag lets the row holder and its listeners reach the file the row shows.
            holder1.itemView.setTag(file);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            XtFileFooterViewHolder holder = new XtFileFooterViewHolder(null);
            return holder;

        } else {
            XtProjectFilesBaseFragment fragment = this.fragment;
            if (viewType == 2) {
                XtFileFooterViewHolder holder = new XtFileFooterViewHolder(fragment.footerView);
                return holder;

            } else if (viewType == 1) {
                View itemView = View.inflate(fragment.activity, R.layout.xt_project_file_item, null);

                UserItemHolder holder = new UserItemHolder(fragment, itemView);
                // File rows use a fixed 70dp height instead of wrap_content.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, ImageLoader.dpToPx(70.0F)));
                return holder;
            }
        }
        // getItemViewType only returns 1 or 2, so other types do not reach this line.
        return null;
    }
}
