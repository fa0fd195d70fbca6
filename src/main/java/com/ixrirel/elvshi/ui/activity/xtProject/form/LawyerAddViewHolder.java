/*
 * Row holder for a lawyer who has not yet been added. It reads the bound LawyerInfo back from the
 * item view's tag and edits the fragment's shared lists. Pressing the button moves that lawyer
 * from tempUsers to selectedUsers and redraws the list. Tapping the avatar or the name opens an
 * info dialog for that lawyer's ID.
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

public final class LawyerAddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView avatarView;
    public final TextView nameView;
    public final ProjectUsersFragment2 fragment;

    public LawyerAddViewHolder(ProjectUsersFragment2 fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;

        this.avatarView = itemView.findViewById(R.id.image);
        nameView = itemView.findViewById(R.id.text1);
        Button actionButton = itemView.findViewById(R.id.button);

        avatarView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // LawyerListAdapter2.onBindViewHolder stores the row's LawyerInfo as the tag, so every
        // click acts on the row's current lawyer even after the holder is recycled.
        LawyerInfo lawyer = (LawyerInfo) itemView.getTag();
        int id = v.getId();

        ProjectUsersFragment2 fragment = this.fragment;
        if (id == R.id.button) {
            fragment.tempUsers.remove(lawyer);
            fragment.selectedUsers.add(lawyer);
            // A full refresh is used because both section sizes change, which moves the second
            // title and every row after it.
            fragment.adapter.notifyDataSetChanged();

        } else if (id == R.id.image || id == R.id.text1) {
            LawyerInfoDialog dialog = new LawyerInfoDialog(fragment.activity, lawyer.ID);
            dialog.show();
        }
    }
}
