/*
 * Shows the users of one task in a project, with a footer button unless the task is read-only for
 * that project. onCreate reads project and task from the arguments, and onCreateView records the
 * root view for findViewById. bindViews sets up the list once per content view, taking the users
 * from the task's ExcuteUserList. When request code 1 returns RESULT_OK, the returned task
 * replaces the old one and the list is refreshed.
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

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.office.ListDividerDecoration;
import app.order.tabs.SelectListenerHub;
import app.contacts.ui.ActionClickListener;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

/**
 * 子任务成员
 */
public final class XtProjectTaskUsersFragment extends TaskUsersFragmentBase implements ViewFinder,
                                                                                               ViewBinder {

    public View rootView;
    public final SelectListenerHub presenter = new SelectListenerHub();

    public XtProjectTaskUsersFragment() {
        new HashMap();
    }

    @Override
    public final View findViewById(int i) {
        // Returns null whenever rootView is not set, that is, before onCreateView and after
        // onDestroyView.
        View view = this.rootView;
        return view == null ? null : view.findViewById(i);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1 && i2 == Activity.RESULT_OK) {
            // The returned intent is set as the host activity's result, with code 102, before the
            // task is replaced.
            this.activity.setResult(102, intent);
            task = ((XtProjectTask) intent.getSerializableExtra("taskItem"));
            // users now points at the new task's list. TaskUserAdapter reads users on every count
            // and bind, so notifyDataSetChanged alone is enough.
            users = this.task.ExcuteUserList;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {

        // The global hub instance is saved, then replaced by this fragment's presenter for the
        // addListener call and super.onCreate. It is restored at the end.
        SelectListenerHub actionListener = SelectListenerHub.instance;
        SelectListenerHub.instance = presenter;
        SelectListenerHub.addListener(this);



        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("xtItem")) {
                project = (XtProject) arguments.getSerializable("xtItem");
            }
            // bindViews dereferences task, so "taskItem" must be present by the time the view is
            // bound.
            if (arguments.containsKey("taskItem")) {
                task = ((XtProjectTask) arguments.getSerializable("taskItem"));
            }
        }
        super.onCreate(bundle);



        SelectListenerHub.instance = actionListener;
    }



    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        rootView = onCreateView;
        if (onCreateView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_xt_task_users, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        listView = null;
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        presenter.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {

        listView = (RecyclerView) viewFinder.findViewById(R.id.listView);

        // A content view already tagged with the activity has been set up. This block therefore
        // runs once per content view, and the layout manager and divider are not added again.
        if (this.contentView.getTag() == null) {
            activity = (BaseActivity) getActivity();
            this.contentView.setTag(activity);

            userListView = listView;

            userListView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            userListView.addItemDecoration(new ListDividerDecoration(this));
            View view2 = View.inflate(activity, R.layout.xt_project_task_userlist_footer, null);
            view2.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ((Button) view2.findViewById(R.id.button)).setOnClickListener(new ActionClickListener(this, 22));
            footerView = view2;
            // users shares the task's list object rather than holding a copy.
            users = this.task.ExcuteUserList;
            adapter = new TaskUserAdapter(this);
            userListView.setAdapter(this.adapter);
            // A task that is read-only for this project gets footerCount 0, which removes the
            // footer row from TaskUserAdapter's count.
            if (task.isReadOnly(project)) {
                adapter.footerCount = 0;
            } else {
                adapter.footerCount = 1;
            }


            adapter.notifyDataSetChanged();
        }
    }
}
