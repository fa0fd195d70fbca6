/*
 * Holds one project-member row that shows no selection mark. It finds the avatar, name and
 * subtitle views, hides the third text view, and opens a LawyerInfoDialog when the avatar or name
 * is tapped. UserListAdapter fills the row and stores the member as the item view's tag, which
 * onClick reads back.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import dialog.LawyerInfoDialog;

public final class ReadOnlyUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final XtProjectUsersFragment adapter;
    public final ImageView               imageView;
    public final TextView                nameText;
    public final TextView                subtitleText;

    public ReadOnlyUserViewHolder(final XtProjectUsersFragment adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = (ImageView)view.findViewById(R.id.image);
        this.nameText = (TextView)view.findViewById(R.id.text1);
        this.subtitleText = (TextView)view.findViewById(R.id.text2);
        // UserViewHolder uses this third text view as its selection mark, so hiding it here keeps
        // these rows unmarked.
        final View viewById = (TextView)view.findViewById(R.id.text3);
        this.imageView.setOnClickListener((View.OnClickListener)this);
        this.nameText.setOnClickListener((View.OnClickListener)this);
        viewById.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(final View view) {
        final LawyerInfo lawyerInfo = (LawyerInfo)this.itemView.getTag();
        int n;
        // Only the avatar and name register this listener, and any other view id returns early.
        // The tag must already hold the LawyerInfo set during binding.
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
