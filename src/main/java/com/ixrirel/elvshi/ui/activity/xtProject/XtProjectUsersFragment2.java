/*
 * Adds view binding and argument handling to the project users fragment. onCreate reads the
 * project from the xtItem argument, and onViewCreated triggers onViewChanged. On first binding,
 * onViewChanged sets up a vertical list whose adapter shows the project's member and invited
 * users, plus a footer with an action button. The footer is shown only when the project is not
 * read-only, and onActivityResult reloads the users from an updated project.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ui.ActionClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.office.ListDividerDecoration;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class XtProjectUsersFragment2 extends XtProjectUsersFragment implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier bus = new OnViewChangedNotifier();
    public View rootView;

    public XtProjectUsersFragment2() {
        new HashMap<>();
    }
    @Override
    public final View internalFindViewById(int id) {
        // Null before onCreateView has run or after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 with RESULT_OK brings back an updated project under xtItem.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                project = (XtProject) intent.getSerializableExtra("xtItem");
                // Both user lists are replaced from the new project before the adapter is
                // notified.
                users = project.ProjectUserList;
                pendingUsers = project.InviteUserList;
                // A footerCount of 0 hides the footer row, and 1 shows it.
                if (project.isReadOnly()) {
                    adapter.footerCount = 0;
                } else {
                    adapter.footerCount = 1;
                }
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        // register this fragment with its own notifier while the base class is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(bus);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("xtItem")) {
            // Read before super.onCreate so the project is already set; onViewChanged relies on it
            // being present.
            project = (XtProject) arguments.getSerializable("xtItem");
        }
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View _superRet = super.onCreateView(inflater, viewGroup, bundle);
        // If the base class returns no view, the users layout is inflated without attaching it.
        rootView = _superRet != null ? _superRet : inflater.inflate(R.layout.fragment_xt_project_users, viewGroup, false);
        return rootView;
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing listView means the next onViewChanged looks it up again from the new root.
        listView = null;
    }
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bus.notifyViewChanged(this);
    }
    @Override
    public final void onViewChanged(HasViews finder) {
        listView = (RecyclerView) finder.internalFindViewById(R.id.listView);
        // the list is set up only on the first binding
        if (contentView.getTag() == null) {
            // The tag holds the host activity and marks the first binding as done.
            activity = (BaseActivity) getActivity();
            contentView.setTag(activity);
            userListView = listView;
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
            userListView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            userListView.addItemDecoration(new ListDividerDecoration(this));
            View inflate = View.inflate(activity, R.layout.xt_project_task_userlist_footer, null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the footer spans the
            // list width.
            inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ((Button) inflate.findViewById(R.id.button)).setOnClickListener(new ActionClickListener(this, 20));
            // The footer's button gets an ActionClickListener with action 20 before the view is
            // kept in footerView.
            footerView = inflate;
            users = project.ProjectUserList;
            pendingUsers = project.InviteUserList;
            adapter = new UserListAdapter(this);
            userListView.setAdapter(adapter);
            // A read-only project gets no footer row, so its action button is not shown.
            if (project.isReadOnly()) {
                adapter.footerCount = 0;
            } else {
                adapter.footerCount = 1;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
