/*
 * Shows a task's comments in a RecyclerView whose rows come from the owning TaskCommentsFragment2.
 * The row count is the size of the fragment's items list, and every position reports view type 1.
 * That type inflates a comment row wrapped in XtProjectCommentHolder. Binding reads the comment at
 * the same index and fills the avatar, author, time and text. The delete button is shown only when
 * the comment is not read-only for the fragment's project and task.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectComment;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import image.ImageLoader;

public final class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final TaskCommentsFragment2 fragment;

    public CommentListAdapter(TaskCommentsFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final int getItemCount() {
        // There are no extra header or footer rows, so each position maps one to one onto an item.
        return fragment.items.size() + 0 + 0;
    }
    
    @Override
    public final int getItemViewType(int position) {
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new XtFileFooterViewHolder(fragment.footerView);
        }
        if (viewType == 2) {
            return new XtFileFooterViewHolder(fragment.footerView);
        }
        XtProjectCommentHolder holder = null;
        if (viewType == 1) {
            // The row is inflated with a null parent, which drops the layout's own root params;
            // the line after the holder is built sets MATCH_PARENT width and WRAP_CONTENT height
            // explicitly.
            View itemView1 = View.inflate(fragment.context, R.layout.xt_project_task_commentlist_item, null);
            holder = new XtProjectCommentHolder(fragment, itemView1);
            itemView1.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof XtProjectCommentHolder) {
            XtProjectCommentHolder holder = (XtProjectCommentHolder) holder1;
            
            final XtProjectComment comment = (XtProjectComment) fragment.items.get(position + 0);
            // The avatar is circle-cropped, and contacts_default_icon is passed as both drawable
            // arguments.
            BillHelper.loadImage(ImageLoader.with(fragment.context), comment.CreateUserAvatar, R.mipmap.contacts_default_icon,
                    R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform())
                    .into(holder.imageView);
            holder.nameText.setText(comment.CreateUserName);
            holder.timeText.setText(comment.CreateTime);
            holder.contentText.setText(comment.Descript);
            // The comment is kept as the row's tag, so code that only has the row view can get its
            // comment back.
            holder.itemView.setTag(comment);
            
            //不可编辑则隐藏操作按钮
            if (comment.isReadOnly(fragment.project, fragment.task)) {
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }
    
}
