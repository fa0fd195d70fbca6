/*
 * Lists a fragment's project files in a RecyclerView, reading the file list and footer view from
 * the fragment each time, so the fragment owns the data and the adapter only maps positions to
 * rows. Positions below the list size become file rows of type 1. Positions from the list size
 * onward become type 2 and reuse the fragment's single footer view. footerCount decides whether
 * that footer row exists.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectFile;

import image.ImageLoader;

public final class XtFileAdapter extends RecyclerView.Adapter {

    public final XtProjectFilesFragment fragment;
    /**
     * Number of footer rows after the files. Both getItemCount and getItemViewType read it, so
     * setting it to 0 hides the footer once the adapter is notified.
     */
    public int footerCount = 1;

    public XtFileAdapter(XtProjectFilesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return fragment.files.size() + footerCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions past the file list belong to the footer
        if (footerCount > 0 && position >= fragment.files.size()) {
            // For example, with 3 files and footerCount 1 there are 4 rows, and position 3 lands
            // here.
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof XtFileViewHolder) {
            XtFileViewHolder viewHolder = (XtFileViewHolder) holder;
            // Footer holders fail the instanceof check, so only file rows reach this cast, and
            // position indexes fragment.files directly.
            XtProjectFile file = (XtProjectFile) fragment.files.get(position);
            viewHolder.titleView.setText(file.Title);
            String subtitle = String.format("由%s上传于%s", file.MakeID, file.CreateTime);
            viewHolder.subtitleView.setText(subtitle);
            // The tag hands the bound file to XtFileViewHolder.onClick, which reads it back from
            // itemView.
            viewHolder.itemView.setTag(file);
            // Visibility is set in both branches because a recycled holder keeps the previous
            // row's state.
            if (fragment.project.isReadOnly()) {
                viewHolder.deleteButton.setVisibility(View.GONE);
            } else {
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new XtFileFooterViewHolder(null);
        }
        if (viewType == 2) {
            return new XtFileFooterViewHolder(fragment.footerView);
        }
        if (viewType == 1) {
            View view = View.inflate(fragment.activity, R.layout.xt_project_file_item, null);
            XtFileViewHolder holder = new XtFileViewHolder(fragment, view);
            // The -1 width is MATCH_PARENT, and the height is a fixed 70dp converted to pixels.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, ImageLoader.dpToPx(70.0F)));
            return holder;
        }
        return null;
    }
}
