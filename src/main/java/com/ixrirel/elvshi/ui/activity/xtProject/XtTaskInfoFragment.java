/*
 * Displays one task. bindTask copies its title, state, level, creator, expiry and description into
 * the views and loads the creator avatar cropped to a circle. It also sets the colours, the toggle
 * label and the visibility that depend on the task's state. The views, activity, project and task
 * are public fields that must be set before bindTask runs. The root layout is inflated once and
 * cached until onDestroy.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import image.ImageLoader;
import fragment.BaseFragment;

public class XtTaskInfoFragment extends BaseFragment {

    public BaseActivity activity;

    public TextView titleView;
    public TextView statusView;
    public TextView actionView;
    public TextView levelView;
    public ImageView avatarView;
    public TextView creatorNameView;
    public TextView expiryView;
    public TextView descriptionView;

    public Button actionButton;

    public XtProject project;
    public XtProjectTask task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached root view, detaching it from a previous parent
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xt_task_info, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public final void onDestroy() {
        // Clearing the activity and the cached root releases them and forces a fresh inflate next
        // time.
        activity = null;

        contentView = null;
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public final void bindTask() {
        titleView.setText(task.Title);
        statusView.setText(task.TaskStateName);
        levelView.setText(task.LevelName);
        // The contacts icon is passed for both image arguments, and the loaded avatar is cropped
        // to a circle.
        BillHelper.loadImage(ImageLoader.with(activity), task.CreateUserAvatar, R.mipmap.contacts_default_icon,
                R.mipmap.contacts_default_icon).apply(RequestOptions.circleCropTransform()).into(avatarView);
        creatorNameView.setText(task.CreateUserName);
        expiryView.setText(task.ExpiryTime);
        descriptionView.setText(task.Descript);

        // The state becomes the level of the status background drawable, and the switch below
        // picks a matching text colour and toggle label.
        statusView.getBackground().setLevel(task.State);
        // The labels follow XtTaskInfoClickListener: states 1 and 3 are switched to 2, so they
        // share one label, and state 2 is switched to 1. Other states keep the previous colour and
        // label.
        switch (task.State) {
            case 1:
                statusView.setTextColor(getResources().getColor(R.color.common_text_color6));
                actionView.setText("标记为已完成");
                break;
            case 2:
                statusView.setTextColor(getResources().getColor(R.color.common_color_white));
                actionView.setText("标记为执行中");
                break;
            case 3:
                statusView.setTextColor(getResources().getColor(R.color.common_text_color6));
                actionView.setText("标记为已完成");
                break;
        }
        Drawable[] drawables = levelView.getCompoundDrawables();
        // Index 0 is the left compound drawable, which the layout must provide. Its level follows
        // TaskLevel.
        drawables[0].setLevel(task.TaskLevel);

        // Read-only status depends on the project as well as the task, so project must be set. The
        // toggle and the edit button both follow that status.
        if (task.isReadOnly(project)) {
            actionView.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
        }
    }
}
