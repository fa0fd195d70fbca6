/*
 * Extends the task file list with view binding driven by an OnViewChangedNotifier, and adds files
 * returned from another screen. onCreate registers the fragment with its own notifier, and
 * onCreateView keeps the root view that internalFindViewById searches. onViewCreated fires the
 * notifier, which calls onViewChanged to find the list and attach a vertical layout, a divider, a
 * footer with a button and a FileListAdapter. A result with request code 1 appends a file and
 * inserts its row. onDestroyView drops the view references.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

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
import com.ixrirel.elvshi.pojo.XtProjectFile;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.office.ListDividerDecoration;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaskEditFilesFragment extends TaskFilesFragment implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    public View rootView9;

    public TaskEditFilesFragment() {
        new HashMap<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK adds a file. The returned URI becomes the path,
        // and the title starts empty.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String path = data.getData().toString();

            XtProjectFile file = new XtProjectFile();
            file.Path = path;
            file.Title = "";
            files.add(file);
            
            // List.add puts the new file at the end; indexOf finds that position so that only the
            // one inserted row is announced.
            int position = files.indexOf(file);
            adapter.notifyItemInserted(position);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static current OnViewChangedNotifier is swapped to this fragment's helper only around super.onCreate,
        // then restored. Code that runs later sees the earlier value.
        OnViewChangedNotifier oldBinder = OnViewChangedNotifier.replaceNotifier(helper);
        // Registration goes to whichever notifier is current, here this fragment's helper, so its
        // notifyViewChanged later reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldBinder);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent class may already supply a view; the edit layout is inflated only when it
        // returns null.
        rootView9 = super.onCreateView(inflater, container, savedInstanceState);
        
        if (rootView9 == null) {
            rootView9 = inflater.inflate(R.layout.fragment_xt_task_edit_files, container, false);
        }
        
        return rootView9;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView9 = null;
        // Clearing these references stops the fragment from holding on to a destroyed view
        // hierarchy while it stays alive.
        listView2 = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run after onCreateView has set rootView9, because onViewChanged finds its
        // views through internalFindViewById.
        helper.notifyViewChanged(this);
    }

    @Override
    public final View internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        if (rootView9 == null)
            return null;
        else
            return rootView9.findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        LinearLayoutManager linearlayoutmanager;
        
        finder.internalFindViewById(R.id.rootLayout);
        listView2 = (RecyclerView) finder.internalFindViewById(R.id.listView);
        
        // The tag marks contentView as already set up, so the layout manager, divider, footer and
        // adapter are added only once even if views are bound again.
        if (contentView.getTag() == null) {
            activity = (BaseActivity) getActivity();
            contentView.setTag(activity);
            recyclerView = listView2;
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            linearlayoutmanager = new LinearLayoutManager(getActivity(), 1, false);
            recyclerView.setLayoutManager(linearlayoutmanager);
            recyclerView.addItemDecoration(new ListDividerDecoration(this));
            
            footerView = View.inflate(activity, R.layout.xt_project_file_footer, null);
            // The footer is inflated without a parent, so its full width and wrapped height are
            // set by hand.
            footerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            
            Button button = (Button) footerView.findViewById(R.id.button);
            ActivityClickListener listener = new ActivityClickListener(this, 29);
            button.setOnClickListener(listener);
            
            adapter = new FileListAdapter(this);
            recyclerView.setAdapter(adapter);
        }
    }
    
}
