/*
 * Adapter that shows TaskFilesFragment's file list followed by one footer row holding the
 * fragment's footer view. Counts and types are computed from the fragment's live list on every
 * call, so changes to that list must be reported to this adapter, as FileItemViewHolder does on
 * removal. File rows show the file name, the local size and a fixed pending-upload status, and
 * carry their file as the row tag.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.misc.DateUtil;

import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectFile;
import com.ixrirel.elvshi.ui.activity.xtProject.XtFileFooterViewHolder;

import files.FileUtils;

import image.ImageLoader;

import java.io.File;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final TaskFilesFragment fragment;

    /**
     * Number of footer rows after the files; it is set to 1, so the list always has one row more
     * than there are files.
     */
    public final int footerCount;

    public FileListAdapter(TaskFilesFragment fragment) {
        this.fragment = fragment;
        this.footerCount = 1;
    }

    /**
     * Example with 3 files: positions 0 to 2 get type 1, and position 3 gets type 2 for the
     * footer.
     */
    @Override
    public final int getItemViewType(int position) {
        // Rows past the file list are the footer
        return footerCount > 0 && position >= fragment.files.size() + 0 ? 2 : 1;
    }

    @Override
    public final int getItemCount() {
        // File rows plus footer rows, e.g. 3 files give 4.
        return 0 + fragment.files.size() + footerCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            XtFileFooterViewHolder holder = new XtFileFooterViewHolder(null);
            return holder;
        }
        TaskFilesFragment fragment = this.fragment;
        // Type 2 reuses the single footerView the fragment owns rather than inflating a new one.
        if (viewType == 2) {
            XtFileFooterViewHolder holder = new XtFileFooterViewHolder(fragment.footerView);
            return holder;
        }
        else if (viewType == 1) {
            // File rows are inflated without a parent, so they are given explicit layout params
            // below: full width (-1 is MATCH_PARENT) and 70 dp tall.
            View v = View.inflate(fragment.activity, R.layout.xt_project_file_item, null);
            FileItemViewHolder holder = new FileItemViewHolder(fragment, v);
            v.setLayoutParams(new RecyclerView.LayoutParams(-1, ImageLoader.dpToPx(70.0F)));
            return holder;
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileItemViewHolder) {
            FileItemViewHolder itemHolder = (FileItemViewHolder) holder;
            XtProjectFile file = fragment.files.get(position - 0);
            String title = FileUtils.getFileName(file.Path);
            itemHolder.titleView.setText(title);

            StringBuilder builder = new StringBuilder();
            String filePath = file.Path;
            File fileUrl;
            // Size is -1 when the path is blank, missing on disk or not a regular file, and that
            // value is passed to DateUtil.formatFileSize unchanged.
            long size = !StringUtil.isBlank(filePath) && (fileUrl = new File(filePath)).exists() && fileUrl.isFile() ? fileUrl.length() : -1L;
            builder.append(DateUtil.formatFileSize(size));
            builder.append("  等待上传");
            itemHolder.subtitleView.setText(builder.toString());

            // The tag is how FileItemViewHolder's click handler finds which file to remove.
            itemHolder.itemView.setTag(file);
        }
    }
}
