/*
 * Runs the file-picking screen. onCreate reads the Mid, Cols and files extras and inflates
 * activity_choose_files, and setContentView notifies the SelectListenerHub. bindViews finds the
 * list and close button and calls initViews, which lays out the RecyclerView and seeds
 * selectedFiles. onActivityResult takes a picked file of up to 10 MB, appends it to the list,
 * shows it and starts its upload.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseFile;

import java.util.ArrayList;
import java.util.HashMap;

import files.FileUtils;

public final class ChooseFilesActivity_ extends ChooseFilesActivity
    implements ViewFinder, ViewBinder
{

    public final static int DEFAULT_FLAG_CHOOSE_IMPL = 0x0;

    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    public ChooseFilesActivity_() {
        new HashMap<>();
    }

    private void init_(Bundle savedInstanceState) {
        SelectListenerHub.addListener(this);
        // Arguments are read before super.onCreate, so caseId, cols and initialFiles are set
        // before the views are bound.
        readArguments();
    }

    @Override
    public final void bindViews(ViewFinder hasViews) {
        hasViews.findView(R.id.container_layout);
        recyclerView = ((RecyclerView) hasViews.findView(R.id.listView));

        View closeBtnView = (View)hasViews.findView(R.id.closeBtn);

        if (closeBtnView != null) {
            closeBtnView.setOnClickListener(new OfficeClickListener(this, 0));
        }
        initViews();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static hub is switched to this injector only for init_ and super.onCreate, then put
        // back.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_choose_files);
    }

    /**
     * Each extra is read only when its key is present. A missing Cols keeps the default 5, and a
     * missing files leaves initialFiles unchanged.
     */
    public final void readArguments() {
        android.content.Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("Mid")) {
                caseId = ((String) extras_.getString("Mid"));
            }
            if (extras_.containsKey("Cols")) {
                cols = ((String) extras_.getString("Cols"));
            }
            if (extras_.containsKey("files")) {
                initialFiles = ((ArrayList) extras_.getSerializable("files"));
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readArguments();
    }

    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ListDividerDecoration(ChooseFilesActivity_.this));
        // Files passed in become the selected list itself and are marked status 1, so
        // checkFilesAndExit treats them as done. With none passed in, an empty list is used.
        selectedFiles = initialFiles == null ? new ArrayList() : initialFiles;
        for (Object item : selectedFiles) {
            ((CaseFile) item).status = 1;
        }
        adapter = new ChooseFileAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is treated as a picked file. Any other result is
        // ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Uri filePath = data.getData();

                // files over 10 MB are rejected
                long fileSize = FileUtils.getFileSize(this, filePath);
                // 10485760 is 10 × 1024 × 1024 bytes. A file of exactly that size is accepted,
                // while 10485761 bytes is refused with a toast.
                if (fileSize > 10485760L) {
                    AppUtils.showToast(this, "单个文件大小不能超过10M");
                } else {
                    CaseFile caseFile = new CaseFile(filePath.toString(), FileUtils.getFileName(this, filePath));

                    selectedFiles.add(caseFile);
                    // The position is looked up after adding so the adapter is told where the new
                    // row appeared. indexOf returns the first entry equal to caseFile.
                    int index = selectedFiles.indexOf(caseFile);
                    adapter.notifyItemInserted(index);
                    uploadFile(caseFile);
                }
            }
        }
    }

}
