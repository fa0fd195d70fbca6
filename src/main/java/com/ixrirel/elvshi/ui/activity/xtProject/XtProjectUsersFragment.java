/*
 * Holds the state UserListAdapter reads: the project, its confirmed and pending users, the footer
 * view and the host activity. It keeps one content view across view recreations. onCreateView
 * inflates the layout only once and detaches the kept view from any old parent before returning
 * it, and onDestroy drops both the activity and that view.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import fragment.BaseFragment;

import java.util.List;

/**
 * 项目成员
 */
public class XtProjectUsersFragment extends BaseFragment
{
    public UserListAdapter  adapter;
    public BaseActivity                activity;
    public View             footerView;
    public RecyclerView     listView;
    public XtProject                   project;
    /**
     * Pending users appear in their own section after the title row. When this list is empty,
     * UserListAdapter shows one placeholder row instead.
     */
    public List             pendingUsers;
    public RecyclerView     userListView;
    public List             users;

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        View contentView = this.contentView;
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.fragment_xt_project_users, viewGroup, false);
            this.contentView = contentView;
        }
        final ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(this.contentView);
        }
        return this.contentView;
    }

    @Override
    public final void onDestroy() {
        this.activity = null;
        // With contentView cleared, a later onCreateView inflates a fresh layout instead of
        // reusing the old one.
        this.contentView = null;
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(final boolean b) {
        super.onHiddenChanged(b);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
