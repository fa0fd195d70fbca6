/*
 * Shows the files of an XtTaskFilesFragment in a RecyclerView: one row per entry in the fragment's
 * files list, followed by footerCount footer rows that reuse the fragment's footer view. The
 * adapter keeps no list of its own, so changes to the fragment's files list must be followed by
 * this adapter's notify calls. Each file row gets its XtProjectFile as the item view tag, which
 * the view holder reads on click.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectFile;

import image.ImageLoader;

public final class XtProjectFileAdapter extends RecyclerView.Adapter {
    public final XtTaskFilesFragment owner;
    /**
     * Setting this to 0 hides the footer; getItemCount and getItemViewType both read it.
     */
    public int footerCount = 1;

    public XtProjectFileAdapter(XtTaskFilesFragment xtTaskFilesFragment) {
        this.owner = xtTaskFilesFragment;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 2 is the footer and type 1 a file row. With 3 files and a footer, the count is 4
        // and position 3 is the footer.
        return (this.footerCount > 0 && i >= this.owner.files.size() + 0) ? 2 : 1;
    }

    @Override
    public final int getItemCount() {
        return this.owner.files.size() + 0 + this.footerCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (i == 0) {
            return new XtFileFooterViewHolder(null);
        }
        XtTaskFilesFragment xtTaskFilesFragment = this.owner;
        if (i == 2) {
            return new XtFileFooterViewHolder(xtTaskFilesFragment.footerView);
        } else if (i != 1) {
            return null;
        } else {
            // Rows are full width (-1 is MATCH_PARENT) and 70 dp tall, converted to pixels.
            View inflate = View.inflate(xtTaskFilesFragment.activity, R.layout.xt_project_file_item, null);
            XtProjectFileViewHolder xtProjectFileViewHolder = new XtProjectFileViewHolder(xtTaskFilesFragment, inflate);
            inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, ImageLoader.dpToPx(70.0f)));
            return xtProjectFileViewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Footer holders carry no data, so only file rows are bound; the adapter position equals
        // the files index because no header comes first.
        if (holder instanceof XtProjectFileViewHolder) {
            XtProjectFileViewHolder xtProjectFileViewHolder = (XtProjectFileViewHolder) holder;
            XtTaskFilesFragment xtTaskFilesFragment = this.owner;
            XtProjectFile xtProjectFile = (XtProjectFile) xtTaskFilesFragment.files.get(i + 0);
            xtProjectFileViewHolder.titleView.setText(xtProjectFile.Title);
            // Fills the uploader (MakeID) and CreateTime into the caption format.
            xtProjectFileViewHolder.infoView.setText(String.format("由%s上传于%s", new Object[]{xtProjectFile.MakeID, xtProjectFile.CreateTime}));
            xtProjectFileViewHolder.itemView.setTag(xtProjectFile);
            // Both branches set the visibility, so a recycled row never keeps the previous file's
            // delete-button state.
            if (xtProjectFile.isReadOnly(xtTaskFilesFragment.project, xtTaskFilesFragment.task)) {
                xtProjectFileViewHolder.deleteButton.setVisibility(View.GONE);
            } else {
                xtProjectFileViewHolder.deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
