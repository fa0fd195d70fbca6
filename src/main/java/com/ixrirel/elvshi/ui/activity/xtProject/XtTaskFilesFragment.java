package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import fragment.BaseFragment;

/**
 * Base for a task's file list. Holds the task, its files and the footer view read by the adapter.
 */
public class XtTaskFilesFragment extends BaseFragment {

    public static final int defaultType = 0;

    public BaseActivity activity;
    /** The same activity, under the name the file-delete dialog reads. */
    public BaseActivity context;

    public RecyclerView listView;

    public XtProject project;
    public XtProjectTask task;

    public RecyclerView secondListView;
    public XtProjectFileAdapter fileAdapter;
    /** The same adapter as fileAdapter, under the name the delete-result handler reads. */
    public XtProjectFileAdapter adapter;
    /**
     * Starts as an empty list so an item count is possible before the task's files are assigned.
     */
    public List files = new ArrayList<>();
    public View footerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached root view, detaching it from a previous parent
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xt_task_files, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public final void onDestroy() {
        // Dropping the activity and the cached view forces a fresh inflate if the fragment is
        // created again.
        activity = null;
        contentView = null;
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * onPause and onResume only delegate to the superclass.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
