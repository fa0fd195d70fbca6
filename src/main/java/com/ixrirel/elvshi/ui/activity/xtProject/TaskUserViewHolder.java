/*
 * Holds one task-user row. It finds the avatar, name and subtitle views, hides the row's button,
 * and opens a LawyerInfoDialog for the tagged user when the avatar or name is tapped.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import dialog.LawyerInfoDialog;

public final class TaskUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final TaskUsersFragmentBase adapter;
    public final ImageView               imageView;
    public final TextView                nameText;
    public final TextView                subtitleText;

    public TaskUserViewHolder(TaskUsersFragmentBase chatMessageAdapter, View view) {
        super(view);
        this.adapter = chatMessageAdapter;
        this.imageView = (ImageView)view.findViewById(R.id.image);
        this.nameText = (TextView)view.findViewById(R.id.text1);
        this.subtitleText = (TextView)view.findViewById(R.id.text2);
        final ImageButton button = (ImageButton)view.findViewById(R.id.button);
        this.imageView.setOnClickListener((View.OnClickListener)this);
        this.nameText.setOnClickListener((View.OnClickListener)this);
        // Task-user rows do not use the row layout's button, so it is removed from the layout with
        // GONE.
        button.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(final View view) {
        // The tag is the LawyerInfo set by TaskUserAdapter.onBindViewHolder, and its ID picks the
        // profile the dialog shows.
        final LawyerInfo lawyerInfo = (LawyerInfo)this.itemView.getTag();
        int n;
        if ((n = view.getId()) != R.id.image) {
            if (n != R.id.text1) {
                return;
            }
        }
        final LawyerInfoDialog lawyerInfoDialog = new LawyerInfoDialog(this.adapter.activity, lawyerInfo.ID);
        lawyerInfoDialog.show();
        return;
    }
}
