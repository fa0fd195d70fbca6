/*
 * Lays out a project's member list in four sections: confirmed users, one title row, pending users
 * (or one placeholder row when there are none) and an optional footer. getItemViewType maps each
 * position to a section type, and onCreateViewHolder builds the matching holder. onBindViewHolder
 * fills user rows through getUserAt, which turns a position back into an index in the fragment's
 * users or pendingUsers list. Both lists must be set before the adapter is asked for counts.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import image.ImageLoader;

public final class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public int                footerCount;
    public final XtProjectUsersFragment fragment;

    public UserListAdapter(final XtProjectUsersFragment fragment) {
        super();
        this.footerCount = 1;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        final int size = this.fragment.users.size();
        int n = this.fragment.pendingUsers.size();
        if (n == 0) {
            n = 1;
        }
        // Example: 3 users, 2 pending and footerCount 1 give 3 + 2 + 1 (title) + 1 = 7 rows. With
        // no pending users the placeholder still takes a row, so it is 3 + 1 + 1 + 1 = 6.
        return 0 + size + n + 1 + this.footerCount;
    }

    @Override
    public final int getItemViewType(int n) {
        boolean isFooter = false;
        if (this.footerCount > 0) {
            final int size = this.fragment.users.size();
            int pendingSize = this.fragment.pendingUsers.size();
            if (pendingSize == 0) {
                pendingSize = 1;
            }
            // The footer is the first position after the users, the title and the pending section.
            // With 3 users and 2 pending, that is position 6.
            isFooter = n >= 0 + size + pendingSize + 1;
        }
        if (isFooter) {
            return 2;
        }
        // The checks run in this order, so the footer, title and placeholder positions are settled
        // first. After that, positions 0 to users.size()-1 are type 1, and any remaining position
        // is a pending user, type 4.
        if (this.isTitlePosition(n)) {
            return 3;
        }
        if (this.isAddButtonPosition(n)) {
            return 5;
        }
        if (n >= 0 && n < 0 + this.fragment.users.size()) {
            return 1;
        }
        return 4;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        // Title, placeholder and footer holders need no binding. Both kinds of user row get an
        // avatar, the two names and the LawyerInfo tag their click handlers read.
        if (!(holder instanceof UserViewHolder)) {
            if (holder instanceof ReadOnlyUserViewHolder) {
                final ReadOnlyUserViewHolder userViewHolder = (ReadOnlyUserViewHolder)holder;
                final LawyerInfo user = this.getUserAt(n);
                BillHelper.loadImage(ImageLoader.with(this.fragment.activity), user.UserAvatar, R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(userViewHolder.imageView);
                userViewHolder.nameText.setText((CharSequence)user.UserName);
                userViewHolder.subtitleText.setText((CharSequence)user.LawyerName);
                userViewHolder.itemView.setTag((Object)user);
            }
            return;
        }
        final UserViewHolder userViewHolder2 = (UserViewHolder)holder;
        final LawyerInfo user2 = this.getUserAt(n);
        BillHelper.loadImage(ImageLoader.with(this.fragment.activity), user2.UserAvatar, R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(userViewHolder2.imageView);
        userViewHolder2.nameText.setText((CharSequence)user2.UserName);
        userViewHolder2.subtitleText.setText((CharSequence)user2.LawyerName);
        userViewHolder2.itemView.setTag((Object)user2);
        int visibility;
        // VISIBLE (0) shows the mark only for the member whose ID equals the project's UserID.
        // Every other row gets GONE (8).
        if (user2.ID == this.fragment.project.UserID) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        userViewHolder2.selectedMarkText.setVisibility(visibility);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int n) {
        if (n == 0) {
            return new XtFileFooterViewHolder(null);
        }
        final XtProjectUsersFragment fragment = this.fragment;
        if (n == 2) {
            return new XtFileFooterViewHolder(fragment.footerView);
        }
        if (n == 1) {
            final View inflate = View.inflate(fragment.activity, R.layout.xt_project_userlist_item, (ViewGroup)null);
            final UserViewHolder itemViewHolder = new UserViewHolder(fragment, inflate);
            inflate.setLayoutParams((ViewGroup.LayoutParams)new RecyclerView.LayoutParams(-1, ImageLoader.dpToPx(50.0f)));
            return (RecyclerView.ViewHolder)itemViewHolder;
        }
        if (n == 4) {
            final View inflate2 = View.inflate(fragment.activity, R.layout.xt_project_userlist_item, (ViewGroup)null);
            final ReadOnlyUserViewHolder itemViewHolder2 = new ReadOnlyUserViewHolder(fragment, inflate2);
            inflate2.setLayoutParams((ViewGroup.LayoutParams)new RecyclerView.LayoutParams(-1, ImageLoader.dpToPx(50.0f)));
            return (RecyclerView.ViewHolder)itemViewHolder2;
        }
        if (n == 3) {
            final View inflate3 = View.inflate(fragment.activity, R.layout.xt_project_user_title, (ViewGroup)null);
            final TitleViewHolder itemViewHolder3 = new TitleViewHolder(inflate3);
            inflate3.setLayoutParams((ViewGroup.LayoutParams)new RecyclerView.LayoutParams(-1, -2));
            // The only title row is the header of the pending section, so its text is fixed here
            // and never rebound.
            itemViewHolder3.titleText.setText("待确认成员");
            return (RecyclerView.ViewHolder)itemViewHolder3;
        }
        // Type 5, the placeholder for an empty pending list, falls through to this empty-state
        // layout.
        final View inflate4 = View.inflate(fragment.activity, R.layout.xt_project_user_empty, (ViewGroup)null);
        final XtFileFooterViewHolder itemViewHolder4 = new XtFileFooterViewHolder(inflate4);
        inflate4.setLayoutParams((ViewGroup.LayoutParams)new RecyclerView.LayoutParams(-1, -2));
        return (RecyclerView.ViewHolder)itemViewHolder4;
    }

    public final LawyerInfo getUserAt(final int n) {
        final int size = this.fragment.users.size();
        int n2 = this.fragment.pendingUsers.size();
        if (n2 == 0) {
            n2 = 1;
        }
        // Example with 3 users and 2 pending: positions 0–2 return users 0–2, and position 3 is
        // the title. Positions 4–5 return pending users 0–1 (4 − 1 − 3 = 0), and position 6 or
        // later returns null.
        if (n < size) {
            if (this.fragment.users.isEmpty()) {
                return null;
            }
            return (LawyerInfo)this.fragment.users.get(n + 0);
        }
        else {
            if (n < n2 + size + 1) {
                if (this.fragment.pendingUsers.isEmpty()) {
                    return null;
                }
                return (LawyerInfo)this.fragment.pendingUsers.get(n + 0 - 1 - size);
            }
            return null;
        }
    }

    public final boolean isAddButtonPosition(final int n) {
        // True only for the row right after the title, and only when there are no pending users.
        return n == 0 + this.fragment.users.size() + 1 && this.fragment.pendingUsers.isEmpty();
    }

    public final boolean isTitlePosition(final int n) {
        int size;
        if ((size = this.fragment.users.size()) == 0) {
            size = 0;
        }
        // The title sits directly after the confirmed users, at position users.size().
        return n == 0 + size;
    }
}
