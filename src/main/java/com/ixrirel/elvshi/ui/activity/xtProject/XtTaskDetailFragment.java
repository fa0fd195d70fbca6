/*
 * Adds view binding and server actions to the task info screen. onCreate reads the project and
 * task from the arguments. onViewCreated then triggers onViewChanged, which finds each view in the
 * root from onCreateView, attaches XtTaskInfoClickListener actions 0 to 3, and binds the task once
 * per cached layout. The edit screen's result and the state-change reply both update the task,
 * rebind it and hand it to the host with result code 102. onDestroyView drops the view references.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.app.Activity;
import app.util.AppUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class XtTaskDetailFragment extends XtTaskInfoFragment implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
    private final Map viewIdsByIdTags = new HashMap<>();
    public View rootView;

    @Override
    public final View internalFindViewById(int id) {
        // Lookups go through the stored root, so they return null before onCreateView and after
        // onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one XtTaskInfoClickListener uses to start the edit screen. The
        // task it returns replaces the current one, and the same data is passed on as the host's
        // result.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            activity.setResult(102, data);
            task = (XtProjectTask) data.getSerializableExtra("taskItem");

            bindTask();
            // The host is cast to XtProjectTaskDetailActivity to update its title, so this
            // fragment must run inside that activity.
            XtProjectTaskDetailActivity singleton = (XtProjectTaskDetailActivity) activity;
            singleton.titleView.setText(task.Title);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before super.onCreate and restored afterwards. Listeners
        // registered during creation therefore go to this fragment's viewBinder, and the
        // previously active notifier comes back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = this.getArguments();
        // Missing arguments or keys leave project and task unchanged.
        if (args != null) {
            if (args.containsKey("xtItem")) {
                this.project = (XtProject) args.getSerializable("xtItem");
            }

            if (args.containsKey("taskItem")) {
                this.task = (XtProjectTask) args.getSerializable("taskItem");
            }
        }

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns its cached contentView and inflates it on first use, so rootView
        // and contentView are the same view.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_xt_task_info, container, false);
        }

        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the view fields are cleared. contentView stays cached in the base class until
        // onDestroy, so the next onViewChanged finds the views again in the same layout.
        this.rootView = null;
        this.titleView = null;
        this.statusView = null;
        this.actionView = null;
        this.levelView = null;
        this.avatarView = null;
        this.creatorNameView = null;
        this.expiryView = null;
        this.descriptionView = null;
        this.actionButton = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs onViewChanged, which resolves views through internalFindViewById on rootView.
        this.viewBinder.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.titleView = (TextView) hasViews.internalFindViewById(R.id.text1);
        this.statusView = (TextView) hasViews.internalFindViewById(R.id.text2_1);
        this.actionView = (TextView) hasViews.internalFindViewById(R.id.text2_2);
        this.levelView = (TextView) hasViews.internalFindViewById(R.id.text3);
        this.avatarView = (ImageView) hasViews.internalFindViewById(R.id.image);
        this.creatorNameView = (TextView) hasViews.internalFindViewById(R.id.text4);
        this.expiryView = (TextView) hasViews.internalFindViewById(R.id.text5);
        this.descriptionView = (TextView) hasViews.internalFindViewById(R.id.text6);
        this.actionButton = (Button) hasViews.internalFindViewById(R.id.button);

        // Each listener is attached only if its view exists. The number chooses the branch in
        // XtTaskInfoClickListener: 0 and 1 for the creator, 2 for the state toggle, 3 for editing.
        if (this.avatarView != null) {
            this.avatarView.setOnClickListener(new XtTaskInfoClickListener(this, 0));
        }

        if (this.creatorNameView != null) {
            this.creatorNameView.setOnClickListener(new XtTaskInfoClickListener(this, 1));
        }

        if (this.actionView != null) {
            this.actionView.setOnClickListener(new XtTaskInfoClickListener(this, 2));
        }

        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(new XtTaskInfoClickListener(this, 3));
        }

        // The activity tag marks the cached layout as already bound. When the view is recreated
        // from the cache, the fields are kept and the task is not bound again. On the first pass,
        // activity is assigned here, before bindTask needs it.
        if (this.contentView.getTag() == null) {
            this.activity = (BaseActivity) this.getActivity();
            this.contentView.setTag(this.activity);
            this.bindTask();
        }
    }

    // Results of XtProject/SetTaskState (XtTaskInfoClickListener action 2): the reply holds the
    // task with its new state, which is shown and handed to the host with result code 102.
    public final void onTaskStateStart() {
        activity.showProgress();
    }

    public final void onTaskStateException(AgnettyResult result) {
        activity.dismissProgress();
        AppUtils.showToastRes(activity, R.string.submit_fail);
    }

    public final void onTaskStateComplete(AgnettyResult result) {
        activity.dismissProgress();
        AppResponse response = (AppResponse) result.getAttach();
        // A non-zero status shows the server message and leaves the task and the host's result
        // untouched.
        if (response.Status != 0) {
            AppUtils.showToast(activity, response.Message);
            return;
        }
        XtProjectTask changed = response.resultsToObject(XtProjectTask.class);
        // Only state, state name and finish time are copied into the existing task object, and its
        // other fields are kept.
        task.State = changed.State;
        task.TaskStateName = changed.TaskStateName;
        task.FinishTime = changed.FinishTime;
        bindTask();
        Intent data = new Intent();
        data.putExtra("taskItem", task);
        // Each successful change overwrites the host's result, so the caller receives the latest
        // task when the host finishes.
        activity.setResult(102, data);
    }
}
