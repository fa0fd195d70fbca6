/*
 * Row holder for one pending file in the task files list; its button removes the file tied to the
 * row from the owning fragment's list and tells the adapter which position went away.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectFile;

public final class FileItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TaskFilesFragment owner;

    public final TextView titleView;

    public final TextView subtitleView;

    public FileItemViewHolder(TaskFilesFragment owner, View v) {
        super(v);
        this.owner = owner;
        titleView = (TextView) v.findViewById(R.id.text1);
        subtitleView = (TextView) v.findViewById(R.id.text2);
        ImageButton button = (ImageButton) v.findViewById(R.id.button);
        button.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The file comes from the row's tag, set by FileListAdapter on bind. The index is read
        // before removal because the file is gone afterwards, and it equals the adapter position
        // since file rows start at position 0.
        XtProjectFile file = (XtProjectFile)itemView.getTag();
        TaskFilesFragment fragment = owner;
        int position = fragment.files.indexOf(file);
        fragment.files.remove(file);
        fragment.adapter.notifyItemRemoved(position);
    }
}
