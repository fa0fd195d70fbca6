/*
 * Row holder for a lawyer already in the selected section. Pressing the button removes the lawyer
 * from selectedUsers and redraws the list, and tapping the avatar or the name opens the lawyer's
 * info dialog. The status text and the button are public because LawyerListAdapter2 swaps their
 * visibility for the row it protects.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.LawyerInfo;

import dialog.LawyerInfoDialog;

public final class LawyerSelectedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView lawyerNameView;
    /**
     * Shown in place of the button on the row the adapter protects, such as the project's own
     * user.
     */
    public final TextView statusView;
    public final Button actionButton;
    public final ProjectUsersFragment2 fragment;

    public LawyerSelectedViewHolder(ProjectUsersFragment2 fragment, View itemView) {
        super(itemView);

        this.fragment = fragment;
        this.avatarView = itemView.findViewById(R.id.image);
        this.nameView = itemView.findViewById(R.id.text1);
        this.lawyerNameView = itemView.findViewById(R.id.text2);
        this.statusView = itemView.findViewById(R.id.text3);
        this.actionButton = itemView.findViewById(R.id.button);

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
            fragment.selectedUsers.remove(lawyer);
            // Only a lawyer whose Wid matches the current user's Wid goes back to the top of the
            // not-added section. Any other lawyer leaves both lists, and can only return through a
            // search.
            if (lawyer.Wid == AppGlobal.mUser.Wid) {
                fragment.tempUsers.add(0, lawyer);
            }
            // A full refresh is needed because the selected section may shrink to its placeholder
            // row and the second title moves.
            fragment.adapter.notifyDataSetChanged();

        } else if (id == R.id.image || id == R.id.text1) {
            LawyerInfoDialog dialog = new LawyerInfoDialog(fragment.activity, lawyer.ID);
            dialog.show();
        }
    }
}
