/*
 * Row holder for a search result. Pressing its button adds the lawyer to selectedUsers, drops all
 * search results and returns the adapter to the two-section layout. Tapping the avatar or the name
 * opens that lawyer's info dialog. The lawyer comes from the item view's tag, which the adapter
 * sets when binding.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.LawyerInfo;

import dialog.LawyerInfoDialog;

public final class LawyerRemoveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView lawyerNameView;
    public final ProjectUsersFragment2 fragment;

    public LawyerRemoveViewHolder(ProjectUsersFragment2 fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;

        this.avatarView = itemView.findViewById(R.id.image);
        this.nameView = itemView.findViewById(R.id.text1);
        this.lawyerNameView = itemView.findViewById(R.id.text2);
        Button actionButton = itemView.findViewById(R.id.button);

        avatarView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        LawyerInfo lawyer = (LawyerInfo) itemView.getTag();
        int id = v.getId();

        ProjectUsersFragment2 fragment = this.fragment;
        if (id == R.id.button) {
            // The results are cleared and searchMode is reset before the refresh, so the redraw
            // shows the normal sections with the new lawyer under the first title.
            fragment.allUsers.clear();
            fragment.selectedUsers.add(lawyer);
            LawyerListAdapter2 adapter = fragment.adapter;
            adapter.searchMode = false;
            adapter.notifyDataSetChanged();

        } else if (id == R.id.image || id == R.id.text1) {
            LawyerInfoDialog dialog = new LawyerInfoDialog(fragment.activity, lawyer.ID);
            dialog.show();
        }
    }
}
