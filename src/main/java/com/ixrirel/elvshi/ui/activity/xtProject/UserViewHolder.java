/*
 * Holds one confirmed-member row: avatar, name, subtitle and a selection mark that UserListAdapter
 * shows or hides during binding. Tapping the avatar or name opens a LawyerInfoDialog for the
 * LawyerInfo stored as the row's tag.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import dialog.LawyerInfoDialog;

public final class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final XtProjectUsersFragment adapter;
    public final ImageView               imageView;
    public final TextView                nameText;
    /**
     * Its visibility stays as the layout defines it until onBindViewHolder sets it for the bound
     * member.
     */
    public final TextView                selectedMarkText;
    public final TextView                subtitleText;

    public UserViewHolder(final XtProjectUsersFragment chatMessageAdapter, final View view) {
        super(view);
        this.adapter = chatMessageAdapter;
        this.imageView = (ImageView)view.findViewById(R.id.image);
        this.nameText = (TextView)view.findViewById(R.id.text1);
        this.subtitleText = (TextView)view.findViewById(R.id.text2);
        this.selectedMarkText = (TextView)view.findViewById(R.id.text3);
        this.imageView.setOnClickListener((View.OnClickListener)this);
        this.nameText.setOnClickListener((View.OnClickListener)this);
    }

    @Override
    public final void onClick(final View view) {
        final LawyerInfo lawyerInfo = (LawyerInfo)this.itemView.getTag();
        int n;
        if ((n = view.getId()) != R.id.image) {
            if (n != R.id.text1) {
                return;
            }
        }
        // The dialog is hosted by the owning fragment's activity, a field that the fragment clears
        // in onDestroy.
        final LawyerInfoDialog lawyerInfoDialog = new LawyerInfoDialog(this.adapter.activity, lawyerInfo.ID);
        lawyerInfoDialog.show();
        return;
    }
}
