/*
 * Hosts a project's file list. The layout is inflated once and cached in contentView. The
 * activity, project, file list and footer view are public fields that XtFileAdapter and
 * XtFileViewHolder read, so they must hold values before rows are bound or files opened.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.List;

import fragment.BaseFragment;

public class XtProjectFilesFragment extends BaseFragment {

    public static final int ZERO = 0;

    public BaseActivity activity;
    /** The same activity, under the name the file-delete dialog reads. */
    public BaseActivity context;

    public RecyclerView listView;

    public XtProject project;

    public RecyclerView secondListView;
    public XtFileAdapter adapter;
    /**
     * This is the raw list that XtFileAdapter casts to XtProjectFile for each row. Its size plus
     * the footer count gives the row count.
     */
    public List files;
    public View footerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached root view, detaching it from a previous parent
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xt_project_files, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public final void onDestroy() {
        // Dropping the activity and the cached root here means the next onCreateView inflates a
        // fresh layout.
        activity = null;

        contentView = null;
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
