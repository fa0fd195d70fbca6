/*
 * Shows a task's comment list with an input footer, built from fragment arguments. onCreate reads
 * the project and task from the "xtItem" and "taskItem" arguments while this fragment's own
 * SelectListenerHub is installed as the static instance. onViewCreated then notifies that hub, and
 * bindViews finds views through findView, which searches the root view kept by onCreateView. Setup
 * in bindViews runs once per content view, guarded by the view's tag, and needs both project and
 * task to be set. onDestroyView drops every view reference so none outlives the view.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.CommentListLayoutListener;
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

public final class TaskCommentsFragment extends TaskCommentsFragment2 implements ViewFinder, ViewBinder {
    public final SelectListenerHub injector = new SelectListenerHub();
    public View rootView;

    @Override
    public final void onCreate(Bundle bundle) {
        // The current static hub is saved so it can be put back after super.onCreate; addListener
        // runs while the instance field points at this fragment's hub, so the registration is made
        // against that hub.
        SelectListenerHub selectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        Bundle arguments = getArguments();
        // Missing arguments or keys leave project and task as they were, yet bindViews later
        // dereferences both, so callers must supply them.
        if (arguments != null) {
            if (arguments.containsKey("xtItem")) {
                this.project = (XtProject) arguments.getSerializable("xtItem");
            }
            if (arguments.containsKey("taskItem")) {
                this.task = (XtProjectTask) arguments.getSerializable("taskItem");
            }
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = selectListenerHub;
    }

    public TaskCommentsFragment() {
        new HashMap<>();
    }

    @Override
    public final View findView(int i) {
        // Yields null before onCreateView and after onDestroyView instead of throwing.
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.fileListView = null;
        this.inputText = null;
        this.footerView = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The parent's view is used when it supplies one; otherwise the comments layout is
        // inflated without attaching, because the fragment manager attaches it.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.rootView = onCreateView;
        if (onCreateView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_xt_task_comments, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        this.fileListView = (RecyclerView) viewFinder.findView(R.id.listView);
        this.inputText = (EditText) viewFinder.findView(R.id.text);
        this.footerView = viewFinder.findView(R.id.ground1);
        Button button = (Button) viewFinder.findView(R.id.button1);
        // The send button is null-checked, but the other views found here are used without a
        // check.
        if (button != null) {
            button.setOnClickListener(new ActionClickListener(this, 21));
        }
        // The tag works as a done-flag: it is set to the host activity below, so later bindings of
        // the same content view skip list and adapter setup.
        if (this.contentView.getTag() == null) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            this.context = baseActivity;
            this.contentView.setTag(baseActivity);
            RecyclerView recyclerView = this.fileListView;
            // listView and fileListView now refer to the same RecyclerView.
            this.listView = recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            this.listView.addItemDecoration(new ListDividerDecoration(this));
            // The adapter works on the task's own comment list object, so changes made to
            // task.CommentList show up after a notify.
            this.items = this.task.CommentList;
            CommentListAdapter commentListAdapter = new CommentListAdapter(this);
            this.adapter = commentListAdapter;
            this.listView.setAdapter(commentListAdapter);
            this.listView.addOnLayoutChangeListener(new CommentListLayoutListener(this, 3));
            // The input footer appears only when the project allows task use; otherwise it takes
            // no space.
            if (this.project.canUseTask()) {
                this.footerView.setVisibility(View.VISIBLE);
            } else {
                this.footerView.setVisibility(View.GONE);
            }
        }
    }
}
