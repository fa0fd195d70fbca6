/*
 * Drives the lawyer picker list from three lists held by ProjectUsersFragment2. In normal mode the
 * rows are: a header, an "added" title, the selectedUsers rows, an "not added" title, and then the
 * tempUsers rows. An empty section still takes one placeholder row. In search mode the rows are
 * only the header and then the allUsers results. The view holders and listeners change those lists
 * and the searchMode flag, then call notifyDataSetChanged. Position arithmetic in getItemCount,
 * getItemViewType and getLawyer must agree, so a change to the layout has to be made in all three.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.utils.LogUtil;
import com.bumptech.glide.RequestBuilder;
import app.glide.GlideRequests;
import com.bumptech.glide.request.RequestOptions;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.xtProject.HeaderViewHolder;
import com.ixrirel.elvshi.ui.activity.xtProject.XtFileFooterViewHolder;

import image.ImageLoader;

public final class LawyerListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * When true, every row after the header is a search result (type 5). LawyerListListener,
     * LawyerRemoveViewHolder and SearchTextWatcher flip this flag and then refresh.
     */
    public boolean searchMode;

    public final ProjectUsersFragment2 fragment;
    /**
     * Number of rows before the lists. It is fixed at 1 for the header view.
     */
    public final int headerCount;

    public LawyerListAdapter2(ProjectUsersFragment2 fragment) {
        this.fragment = fragment;
        this.headerCount = 1;
        this.searchMode = false;
    }

    @Override
    public final int getItemCount() {
        int count;

        // Search mode example: 4 results give 4 + 1 header = 5 rows.
        if (searchMode) {
            count = fragment.allUsers.size();

        } else {
            count = fragment.selectedUsers.size();
            if (count == 0) {
                count = 1;
            }

            int userCount = fragment.tempUsers.size();
            if (userCount == 0) {
                userCount = 1;
            }
            // Each section counts at least 1 row for its placeholder, and the 2 is the two titles.
            // For example, 2 selected and 3 temp give 1 + 2 + 3 + 2 = 8 rows once the header is
            // added below.
            count = count + userCount + 2;
        }
        count = headerCount + count + 0;

        LogUtil.d("-------getItemCount:" + count);
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        boolean header = (headerCount > 0 && position < headerCount);

        if (this.searchMode) {
            if (header) {
                return 0;
            }
            return 5;

        } else if (header) {
            return 0;

        } else {
            ProjectUsersFragment2 fragment = this.fragment;
            final boolean isTitle;
            if (this.searchMode) {
                isTitle = false;

            } else {
                int size = fragment.selectedUsers.size();
                if (size == 0) size = 1;
                // The first title sits right after the header and the second sits after the
                // selected section. With 2 selected, the titles are at positions 1 and 4.
                isTitle = position == headerCount || position == headerCount + 1 + size;
            }
            if (isTitle) return 3;

            boolean isEmpty;
            if (this.searchMode) {
                isEmpty = false;

            } else {
                int userSize = fragment.selectedUsers.size();
                if (userSize == 0) userSize = 1;

                // Placeholder rows: position 2 when nothing is selected, or the first row after
                // the second title when tempUsers is empty. With 0 selected and 0 temp, the 5 rows
                // are header, title, empty, title, empty (positions 0 to 4).
                boolean condition = position == headerCount + 1 && fragment.selectedUsers.isEmpty()
                        || position == headerCount + 2 + userSize && fragment.tempUsers.isEmpty();
                isEmpty = condition;
            }
            if (isEmpty) return 6;

            boolean isSelectedUser;
            if (this.searchMode) {
                isSelectedUser = false;

            } else {
                int usersSize = fragment.selectedUsers.size();
                if (usersSize == 0) usersSize = 1;
                // Rows strictly between the two titles are selected lawyers, so with 2 selected
                // that is positions 2 and 3. Any remaining non-title, non-empty row falls through
                // to type 4, an addable lawyer.
                isSelectedUser = position > headerCount && position < headerCount + 1 + usersSize;
            }

            if (isSelectedUser) {
                return 1;
            }
            return 4;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LawyerSelectedViewHolder) {
            LawyerSelectedViewHolder holder1 = (LawyerSelectedViewHolder) holder;
            LawyerInfo user = getLawyer(position);

            holder1.nameView.setText(user.UserName);
            holder1.lawyerNameView.setText(user.LawyerName);

            GlideRequests loader = ImageLoader.with(fragment.activity);
            RequestBuilder<Drawable> builder = BillHelper.loadImage(loader, user.UserAvatar,
                    R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon);
            builder.apply(RequestOptions.circleCropTransform())
                    .into(holder1.avatarView);

            holder1.itemView.setTag(user);

            // In edit mode the project's own UserID row shows the status text and hides the remove
            // button. When there is no project, the current user's own row (WUid) is protected the
            // same way. Every other row gets the button.
            XtProject project = this.fragment.project;
            View view1 = holder1.actionButton;
            View view2 = holder1.statusView;
            if (project == null && user.ID == AppGlobal.mUser.WUid) {
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);

            } else {
                if (project != null && project.UserID == user.ID) {
                    view2.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.GONE);
                } else {
                    view2.setVisibility(View.GONE);
                    view1.setVisibility(View.VISIBLE);
                }
            }

        } else if (holder instanceof LawyerAddViewHolder) {
            LawyerAddViewHolder holder1 = (LawyerAddViewHolder) holder;
            LawyerInfo user = getLawyer(position);
            holder1.nameView.setText(user.UserName);
            GlideRequests loader = ImageLoader.with(fragment.activity);

            RequestBuilder<Drawable> builder = BillHelper.loadImage(loader, user.UserAvatar, R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon);
            builder.apply(RequestOptions.circleCropTransform()).into(holder1.avatarView);

            holder1.itemView.setTag(user);

        } else if (holder instanceof LawyerRemoveViewHolder) {
            LawyerRemoveViewHolder holder1 = (LawyerRemoveViewHolder) holder;
            LawyerInfo user = getLawyer(position);
            holder1.nameView.setText(user.UserName);
            holder1.lawyerNameView.setText(user.LawyerName);
            GlideRequests loader = ImageLoader.with(fragment.activity);

            RequestBuilder<Drawable> builder = BillHelper.loadImage(loader, user.UserAvatar, R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon);
            builder.apply(RequestOptions.circleCropTransform()).into(holder1.avatarView);

            holder1.itemView.setTag(user);

        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder holder1 = (TitleViewHolder) holder;
            // The first title always sits at position headerCount, so any other title row is the
            // second section.
            if (position == headerCount) {
                holder1.titleView.setText("已添加的律师");
            } else {
                holder1.titleView.setText("未添加的律师");
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProjectUsersFragment2 fragment = this.fragment;
        // Type mapping: 0 header, 1 selected, 3 title, 4 addable, 5 search result. Anything else,
        // which is type 6 here, gets the empty placeholder layout.
        if (viewType == 0) {
            HeaderViewHolder holder = new HeaderViewHolder(fragment.headerView, 0);
            return holder;

        } else if (viewType == 2) {
            XtFileFooterViewHolder holder = new XtFileFooterViewHolder(null);
            return holder;

        } else if (viewType == 1) {
            View itemView = View.inflate(fragment.activity, R.layout.xt_project_user_item1, null);
            itemView.setOnClickListener(this);

            LawyerSelectedViewHolder holder = new LawyerSelectedViewHolder(fragment, itemView);
            // The items are inflated with no parent and so have no layout params. -1 and -2 give
            // match_parent width and wrap_content height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return holder;

        } else if (viewType == 4) {
            View itemView = View.inflate(fragment.activity, R.layout.xt_project_user_item2, null);
            itemView.setOnClickListener(this);

            LawyerAddViewHolder holder = new LawyerAddViewHolder(fragment, itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return holder;

        } else if (viewType == 5) {
            View itemView = View.inflate(fragment.activity, R.layout.xt_project_user_item3, null);
            itemView.setOnClickListener(this);

            LawyerRemoveViewHolder holder = new LawyerRemoveViewHolder(fragment, itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return holder;

        } else if (viewType == 3) {
            View itemView = View.inflate(fragment.activity, R.layout.xt_project_user_title, null);

            TitleViewHolder holder = new TitleViewHolder(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return holder;

        } else {
            View itemView = View.inflate(fragment.activity, R.layout.xt_project_user_empty, null);

            XtFileFooterViewHolder holder = new XtFileFooterViewHolder(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return holder;
        }
    }

    @Override
    public final void onClick(View v) {
        v.getTag();
    }

    /**
     * Maps an adapter position to a list entry, and returns null for title and placeholder
     * positions. onBindViewHolder only calls it for lawyer-row holders.
     */
    public final LawyerInfo getLawyer(int position) {
        if (this.searchMode) {
            return (LawyerInfo) fragment.allUsers.get(position - headerCount);

        } else {
            int size = fragment.selectedUsers.size();
            int size2 = fragment.tempUsers.size();
            if (size == 0) size = 1;
            if (size2 == 0) size2 = 1;

            // The bounds fold in a header of 1. With 2 selected and 3 temp, positions 2 and 3 map
            // to selectedUsers indexes 0 and 1, and positions 5 to 7 map to tempUsers indexes 0 to
            // 2, using position - 1 - 2 - 2.
            if (position <= size + 1) {
                if (fragment.selectedUsers.isEmpty()) {
                    return null;
                }
                return (LawyerInfo) fragment.selectedUsers.get(position - headerCount - 1);

            } else if (position <= size2 + size + 2) {
                if (fragment.tempUsers.isEmpty()) {
                    return null;
                }
                return (LawyerInfo) fragment.tempUsers.get(position - headerCount - 2 - size);

            } else {
                return null;
            }
        }
    }
}
