/*
 * Row holder for a file list in an XtProjectFilesBaseFragment: it keeps the two text views and
 * removes the row's file when the row's button is pressed. The file is read from the row view's
 * tag, so binding must set that tag. Removal updates the fragment's files list and notifies its
 * adapter of the removed position.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectFile;

public final class UserItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameText;
    public final TextView sizeText;
    public final XtProjectFilesBaseFragment owner;

    public UserItemHolder(XtProjectFilesBaseFragment fragment, View views) {
        super(views);
        this.owner = fragment;
        nameText = ((TextView) views.findViewById(R.id.text1));
        sizeText = ((TextView) views.findViewById(R.id.text2));
        ((ImageButton) views.findViewById(R.id.button)).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        XtProjectFile file = (XtProjectFile) itemView.getTag();
        // The index is read before the remove, because after the remove the file is no longer in
        // the list.
        int index = this.owner.files.indexOf(file);
        this.owner.files.remove(file);
        owner.adapter.notifyItemRemoved(index);
    }
}
