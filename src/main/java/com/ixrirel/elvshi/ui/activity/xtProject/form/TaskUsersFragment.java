/*
 * Executor page for a task. It takes the stage and the task from the "stageItem" and "taskItem"
 * arguments, binds the list view, and loads the project's users to offer as candidates. Setup
 * follows the notifier pattern of the project edit form: onCreate registers the fragment and
 * onViewCreated fires onViewChanged. A tag on the reused view limits adapter setup and the request
 * to once per view. The load result fills pendingUsers with the users not already in executors and
 * refreshes the adapter.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import app.util.AppUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaskUsersFragment extends ProjectUsersFragment implements HasViews, OnViewChangedListener {
    public View contentView;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public TaskUsersFragment() {
        new HashMap();
    }

    @Override
    public final View internalFindViewById(int id) {
        if (this.contentView == null)
            return null;
        return this.contentView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        Bundle arguments = getArguments();

        if (arguments != null) {
            if (arguments.containsKey("stageItem")) {
                stage = (XtProjectStage)arguments.getSerializable("stageItem");
            }

            if (arguments.containsKey("taskItem")) {
                task = (XtProjectTask)arguments.getSerializable("taskItem");
            }
        }

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_xt_task_edit_users, container, false);
        }
        return this.contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        contentView = null;
        listView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews views) {
        listView = ((RecyclerView) views.internalFindViewById(R.id.listView));
        // The tag marks the reused view as already set up, so the adapter and the request are
        // created only once per inflated view.
        if (contentView.getTag() == null) {
            activity = ((BaseActivity) getActivity());
            contentView.setTag(activity);

            recyclerView = listView;

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new LawyerListAdapter(this);
            recyclerView.setAdapter(adapter);

            if (task != null) {
                // Editing a task starts from its current executor list, and the loaded candidates
                // are then filtered against it.
                executors = task.ExcuteUserList;
            }

            // Uses the task's ProjectID when a task was passed and the stage's otherwise, so one
            // of the two arguments is needed.
            int objID = task != null ? task.ProjectID : stage.ProjectID;

            AppRequest request = new AppRequest.Build("XtProject/GetProjectUserList").addParam("ObjID", "" + objID).addParam("SearchType",  "1").create();
            (new HttpJsonFuture.Builder(activity)).setData(request).setListener(new ActivityResultListener(this, 23)).execute();
        }

    }

    /**
     * Results of XtProject/GetProjectUserList: the project's members that are not executors yet
     * become the candidates (LawyerInfo compares by ID).
     */
    public final void onProjectUsersStart() {
        // Shown while the request runs; both the exception handler and the complete handler
        // dismiss it.
        activity.showProgress();
    }

    public final void onProjectUsersException(AgnettyResult result) {
        activity.dismissProgress();
        AppUtils.showToastRes(activity, R.string.load_fail);
    }

    public final void onProjectUsersComplete(AgnettyResult result) {
        activity.dismissProgress();
        AppResponse response = (AppResponse) result.getAttach();
        // On a non-zero Status the old candidates and the list stay as they were.
        if (response.Status != 0) {
            return;
        }
        // Cleared first so that a repeated load does not duplicate candidates.
        pendingUsers.clear();
        for (LawyerInfo user : response.resultsToList(LawyerInfo.class)) {
            if (!executors.contains(user)) {
                pendingUsers.add(user);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
