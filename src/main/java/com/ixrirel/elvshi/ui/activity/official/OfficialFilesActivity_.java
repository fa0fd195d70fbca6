/*
 * Opens the file list screen with a record id and any files passed in, shows them in a vertical
 * list, and uploads each newly chosen file. Extras are read before super.onCreate and again
 * whenever setIntent replaces the intent. bindViews turns the passed list into files and marks
 * each entry finished, so only files added later through onActivityResult can hold confirmFinish
 * back. Each accepted file is appended, shown and uploaded, in that order.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.ui.activity.office.ListDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.contacts.ui.ActionClickListener;
import app.order.tabs.SelectListenerHub;
import files.FileUtils;
import app.util.AppUtils;
import views.ViewBinder;
import views.ViewFinder;

public final class OfficialFilesActivity_ extends OfficialFilesActivity
    implements ViewFinder, ViewBinder
{

    public static final int DEFAULT_CODE = 0;
    public final SelectListenerHub injector;

    public OfficialFilesActivity_()
    {
        injector = new SelectListenerHub();
        new HashMap();
    }

    public final void loadIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // A launch without extras leaves mid and extraFiles null.
        if(bundle != null)
        {
            if(bundle.containsKey("Mid"))
                mid = bundle.getString("Mid");
            if(bundle.containsKey("files"))
                extraFiles = (java.util.ArrayList)bundle.getSerializable("files");
        }
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Handles only request code 1 with RESULT_OK (-1) and ignores other results;
        // intent.getData() must be non-null on this path.
        if(i == 1 && j == -1)
            if(FileUtils.getFileSize(this, intent.getData()) > 10485760L)
            {
                AppUtils.showToast(this, "\u5355\u4e2a\u6587\u4EF6\u5927\u5C0F\u4E0D\u80FD\u8D85\u8FC710M");
            } else
            {
                Uri uri = intent.getData();
                CaseFile casefile = new CaseFile(uri.toString(), FileUtils.getFileName(this, uri));
                files.add(casefile);
                // The adapter is told the new item's position, so only that row is inserted.
                adapter.notifyItemInserted(files.indexOf(casefile));
                uploadFile(casefile);
            }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        // Extras are loaded first, so mid and extraFiles are set before any later step of
        // onCreate.
        loadIntentExtras();
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
        setContentView(R.layout.activity_choose_files);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        viewfinder.findView(R.id.container_layout);
        recyclerView = (RecyclerView)viewfinder.findView(R.id.listView);
        View view = (View)viewfinder.findView(R.id.closeBtn);
        if(view != null)
            view.setOnClickListener(new ActionClickListener(this, 11));
        // Orientation 1 is LinearLayoutManager.VERTICAL, and items are not reversed.
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(linearlayoutmanager);
        recyclerView.addItemDecoration(new ListDividerDecoration(this));
        // With no list in the extras an empty one is used; otherwise files is that same list
        // object, not a copy.
        ArrayList list = extraFiles;
        if(list == null)
            list = new ArrayList();
        files = list;
        // Files passed in count as already uploaded (status 1), so confirmFinish does not wait for
        // them.
        for(Iterator iterator = files.iterator(); iterator.hasNext();)
            ((CaseFile)iterator.next()).status = 1;

        adapter = new CaseFileAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        loadIntentExtras();
    }

}
