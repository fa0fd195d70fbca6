/*
 * Lists a task's users as rows, followed by an optional footer row. Positions 0 to users.size()-1
 * map to TaskUserViewHolder rows bound from the fragment's users list. The footer comes after them
 * and reuses the fragment's footerView. The owning fragment sets footerCount to 0 or 1 to hide or
 * show that footer.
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

public final class TaskUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final TaskUsersFragmentBase fragment;
    /**
     * Number of footer rows after the users. It starts at 1, and the owning fragment may set it to
     * 0.
     */
    public int footerCount;

    public TaskUserAdapter(TaskUsersFragmentBase fragment) {
        super();
        this.footerCount = 1;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return 0 + this.fragment.users.size() + this.footerCount;
    }

    @Override
    public final int getItemViewType(int n) {
        // Example: with 4 users and footerCount 1 there are 5 rows. Positions 0–3 are type 1 (user
        // rows) and position 4 is type 2 (the footer); with footerCount 0 no position is type 2.
        return (this.footerCount > 0 && n >= 0 + this.fragment.users.size()) ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        // Footer holders are left unbound. Only user rows get an avatar, the two names and the
        // LawyerInfo tag that their click handler reads.
        if (holder instanceof TaskUserViewHolder) {
            final TaskUserViewHolder userViewHolder = (TaskUserViewHolder)holder;
            final LawyerInfo lawyerInfo = (LawyerInfo)this.fragment.users.get(n + 0);
            BillHelper.loadImage(ImageLoader.with(this.fragment.activity), lawyerInfo.UserAvatar,
                    R.mipmap.contacts_default_icon, R.mipmap.contacts_default_icon)
                    .apply(RequestOptions.circleCropTransform())
                    .into(userViewHolder.imageView);
            userViewHolder.nameText.setText((CharSequence)lawyerInfo.UserName);
            userViewHolder.subtitleText.setText((CharSequence)lawyerInfo.LawyerName);
            userViewHolder.itemView.setTag((Object)lawyerInfo);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int n) {
        if (n == 0) {
            return new XtFileFooterViewHolder(null);
        }
        final TaskUsersFragmentBase fragment = this.fragment;
        if (n == 2) {
            return new XtFileFooterViewHolder(fragment.footerView);
        }
        if (n == 1) {
            final View inflate = View.inflate(fragment.activity, R.layout.xt_project_task_userlist_item, (ViewGroup)null);
            final TaskUserViewHolder itemViewHolder = new TaskUserViewHolder(fragment, inflate);
            // Width -1 is MATCH_PARENT, and each row has a fixed height of 70 dp, converted to
            // pixels.
            inflate.setLayoutParams((ViewGroup.LayoutParams)new RecyclerView.LayoutParams(-1, ImageLoader.dpToPx(70.0f)));
            return (RecyclerView.ViewHolder)itemViewHolder;
        }
        return null;
    }
}
