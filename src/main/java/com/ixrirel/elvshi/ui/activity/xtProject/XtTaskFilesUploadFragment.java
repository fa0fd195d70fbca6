/*
 * Shows a task's files and uploads new ones. onViewChanged sets up the list once per cached
 * layout: layout manager, divider, a footer whose button goes to ActivityClickListener, the task's
 * own file list as the data, and the footer only when the project allows task use. A file picked
 * on request 1 is sent as a form upload together with the task and stage IDs. On success, the task
 * detail is fetched again, its files replace the list in place, and the host's badge shows the new
 * count.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.future.upload.form.FormUploadFile;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.office.ListDividerDecoration;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;
import files.FileUtils;

public final class XtTaskFilesUploadFragment extends XtTaskFilesFragment implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
    private final Map viewIdsByIdTags = new HashMap<>();
    public View rootView;

    @Override
    public final View internalFindViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with RESULT_OK means a file was picked. Cancels and other requests are
        // ignored. In this branch data is read without a null check.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // When the helper returns null, no request is sent and the user gets no message.
            FormUploadFile uploadFile = FileUtils.toUploadFile(activity, uri, "file");
            if (uploadFile != null) {
                String url = "XtProject/UpdateTask";
                // The inner call runs first, so ObjID (task.ID) goes into the UpdateTask request
                // before StageID. Each gets an empty suffix.
                AppRequest.Build build = BillHelper.addParamWithSuffix(new StringBuilder(), task.StageID, "", BillHelper.addParamWithSuffix(new StringBuilder(), task.ID, "", new AppRequest.Build(url), "ObjID"), "StageID");
                build.addFile(uploadFile);
                AppRequest appRequest = build.create();
                // The form future's outcome is routed back to this fragment through
                // ActivityResultListener.
                new HttpFormFuture.Builder(activity).setData(appRequest).setListener(new ActivityResultListener(XtTaskFilesUploadFragment.this, 12)).execute();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This uses the same notifier swap as XtTaskDetailFragment, so views are bound through
        // this fragment's viewBinder.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = this.getArguments();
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
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_xt_task_files, container, false);
        }

        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        // Only listView is cleared. secondListView, the adapter and the footer still point into
        // the cached contentView, which survives until onDestroy.
        this.listView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewBinder.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        hasViews.internalFindViewById(R.id.rootLayout);
        this.listView = (RecyclerView) hasViews.internalFindViewById(R.id.listView);
        // Setup runs once per cached layout, marked by the activity tag. A recreated view keeps
        // the existing adapter, list and footer.
        if (this.contentView.getTag() == null) {
            this.activity = (BaseActivity) this.getActivity();
            this.context = this.activity;
            this.contentView.setTag(this.activity);
            // secondListView and listView refer to the same RecyclerView.
            this.secondListView = this.listView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            this.secondListView.setLayoutManager(layoutManager);
            this.secondListView.addItemDecoration(new ListDividerDecoration(this));
            View footer = View.inflate(this.activity, R.layout.xt_project_file_footer, null);
            // The footer is inflated without a parent, so its layout params are set here: full
            // width, and height that wraps its content.
            footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ((Button) footer.findViewById(R.id.button)).setOnClickListener(new ActivityClickListener(this, 18));
            this.footerView = footer;
            // A task without files gets an empty list stored back on it. That makes files and
            // task.TaskFileList one object, so changes to either show in both.
            if (this.task.TaskFileList == null) {
                this.task.TaskFileList = new ArrayList<>();
            }
            this.files = this.task.TaskFileList;
            this.fileAdapter = new XtProjectFileAdapter(this);
            this.adapter = this.fileAdapter;
            this.secondListView.setAdapter(this.fileAdapter);
            // Projects that do not allow task use get no footer row, which removes the footer
            // button from the list.
            if (this.project.canUseTask()) {
                this.fileAdapter.footerCount = 1;
            } else {
                this.fileAdapter.footerCount = 0;
            }

            // After the adapter is attached and the footer count is set, the notify redraws the
            // list with the new count.
            this.fileAdapter.notifyDataSetChanged();
        }
    }

    // Results of the task file upload (XtProject/UpdateTask with ObjID, StageID and one file): on
    // success the task is fetched again; its files replace the list and the tab badge count.
    public final void onFileUploadStart() {
        activity.showProgress();
    }

    public final void onFileUploadException(AgnettyResult result) {
        activity.dismissProgress();
        AppUtils.showToastRes(activity, R.string.submit_fail);
    }

    public final void onFileUploadComplete(AgnettyResult result) {
        AppResponse response = (AppResponse) result.getAttach();
        // On failure, progress is dismissed here. On success it stays up until the follow-up fetch
        // below finishes.
        if (response.Status != 0) {
            activity.dismissProgress();
            AppUtils.showToast(activity, response.Message);
            return;
        }
        // The upload reply is not used for the list. Instead the whole task is fetched again by
        // its ID.
        AppRequest request = new AppRequest.Build("XtProject/GetTaskDetail").addParam("ObjID", "" + task.ID).create();
        new HttpJsonFuture.Builder(activity).setData(request).setListener(new AgnettyFutureListener() {
            @Override
            public void onException(AgnettyResult result) {
                // onDestroy sets activity to null, so a reply that arrives after the fragment is
                // destroyed is ignored.
                if (activity == null) {
                    return;
                }
                activity.dismissProgress();
            }

            @Override
            public void onComplete(AgnettyResult result) {
                if (activity == null) {
                    return;
                }
                activity.dismissProgress();
                AppResponse reply = (AppResponse) result.getAttach();
                if (reply.Status == 0) {
                    XtProjectTask loaded = reply.resultsToObject(XtProjectTask.class);
                    // The list is cleared and refilled in place because the adapter and the task
                    // hold this same object. A loaded task with a null file list leaves it empty,
                    // and the badge shows 0.
                    files.clear();
                    if (loaded.TaskFileList != null) {
                        files.addAll(loaded.TaskFileList);
                    }
                    fileAdapter.notifyDataSetChanged();
                    ((XtProjectTaskDetailActivity) activity).updateBadge(files.size());
                }
            }
        }).execute();
    }
}
