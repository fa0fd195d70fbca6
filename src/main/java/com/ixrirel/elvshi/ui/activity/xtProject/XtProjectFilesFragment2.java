/*
 * Shows a project's files in a list with a footer button, and uploads a file returned to it.
 * onCreate reads the project from the arguments, and onCreateView records the root view that
 * findViewById searches. bindViews sets up the list, the footer and an XtFileAdapter once per
 * content view. A file Uri arriving in onActivityResult is sent as a form upload; after a
 * successful upload the project is fetched again and the shared files list is refilled in place.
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
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.office.ListDividerDecoration;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;
import files.FileUtils;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Random;

/**
 * 协同项目文件列表
 */
public final class XtProjectFilesFragment2 extends XtProjectFilesFragment implements ViewFinder,
                                                                                               ViewBinder {

    public View rootView;
    /**
     * This fragment installs this hub and registers with it in onCreate, then notifies it in
     * onViewCreated with itself as the argument.
     */
    public final SelectListenerHub presenter = new SelectListenerHub();


    public XtProjectFilesFragment2() {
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
        // Only request code 1 with RESULT_OK is handled, and it reads the file's Uri from the
        // intent data. Other results are ignored.
        if (i == 1 && i2 == Activity.RESULT_OK) {
            Uri data = intent.getData();
            FormUploadFile formFile = FileUtils.toUploadFile(activity, data, "file[]" + new Random().nextInt());

            AppRequest.Build build = new AppRequest.Build("XtProject/UpdateProject");
            AppRequest.Build paramBuild = BillHelper.addParamWithSuffix(new StringBuilder(), project.ID, "", build, "ObjID");
            paramBuild.addFile(formFile);
            final AppRequest request = paramBuild.create();
            // The upload's reply goes to an ActivityResultListener created with code 10 and is not
            // handled in this method.
            new HttpFormFuture.Builder(activity).setData(request).setListener(new ActivityResultListener(this, 10)).execute();

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The previous global hub instance is saved. This fragment's presenter is installed for
        // the addListener call and super.onCreate, and the saved instance is put back at the end.
        SelectListenerHub actionListener = SelectListenerHub.instance;
        SelectListenerHub.instance = this.presenter;
        SelectListenerHub.addListener(this);
        Bundle arguments = getArguments();
        // Without an "xtItem" argument, project keeps its inherited value. bindViews and the
        // upload code read it, so it must be set by then.
        if (arguments != null && arguments.containsKey("xtItem")) {
            project = (XtProject) arguments.getSerializable("xtItem");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = actionListener;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.rootView = onCreateView;
        // The layout is inflated here only when the parent class returns no view.
        if (onCreateView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_xt_project_files, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView makes findViewById return null until a new view is created.
        this.rootView = null;
        listView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.presenter.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        viewFinder.findViewById(R.id.rootLayout);
        listView = (RecyclerView) viewFinder.findViewById(R.id.listView);

        /*进入页面创建*/
        if (this.contentView.getTag() == null) {
            // The content view is tagged with the activity on the first pass. Later bindings of an
            // already tagged content view skip this block, so the layout manager, divider and
            // adapter are not attached a second time.
            activity = (BaseActivity) getActivity();
            context = activity;
            this.contentView.setTag(activity);
            secondListView = listView;

            // 创建一个线性布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), 1, false);
            // 设置recyclerView的布局管理器
            secondListView.setLayoutManager(layoutManager);
            // 创建自定义的ItemDecoration对象
            ListDividerDecoration itemDecoration = new ListDividerDecoration(this);
            // 设置recyclerView的分隔线
            secondListView.addItemDecoration(itemDecoration);


            View view2 = View.inflate(this.activity, R.layout.xt_project_file_footer, null);
            view2.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ((Button) view2.findViewById(R.id.button)).setOnClickListener(new ActivityClickListener(this, 17));
            footerView = view2;

            // files refers to the project's own list, so the in-place refill after an upload also
            // changes project.ProjectFileList.
            files = project.ProjectFileList;

            XtFileAdapter adapter = new XtFileAdapter(this);
            this.adapter = adapter;
            secondListView.setAdapter(adapter);
            // Read-only projects get footerCount 0, so the adapter shows no footer row.
            if (project.isReadOnly()) {
                this.adapter.footerCount = 0;
            } else {
                this.adapter.footerCount = 1;
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    // Results of the file upload (XtProject/UpdateProject with ObjID and one file): on success the
    // project is fetched again and its file list replaces the shown one.
    public final void onFileUploadStart() {
        activity.showProgress();
    }

    public final void onFileUploadException(AgnettyResult result) {
        activity.dismissProgress();
        AppUtils.showToastRes(activity, R.string.submit_fail);
    }

    public final void onFileUploadComplete(AgnettyResult result) {
        // Only Status 0 continues. In that case the progress stays up through the GetProject
        // request and is dismissed in its callbacks.
        AppResponse response = (AppResponse) result.getAttach();
        if (response.Status != 0) {
            activity.dismissProgress();
            AppUtils.showToast(activity, response.Message);
            return;
        }
        AppRequest request = new AppRequest.Build("XtProject/GetProject").addParam("ObjID", "" + project.ID).create();
        new HttpJsonFuture.Builder(activity).setData(request).setListener(new AgnettyFutureListener() {
            @Override
            public void onException(AgnettyResult result) {
                // If activity is null by the time the reply arrives, the callbacks do nothing.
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
                    XtProject loaded = reply.resultsToObject(XtProject.class);
                    // The list is cleared and refilled rather than replaced, so it stays the same
                    // object that files refers to. A null ProjectFileList leaves it empty.
                    files.clear();
                    if (loaded.ProjectFileList != null) {
                        files.addAll(loaded.ProjectFileList);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }).execute();
    }
}
