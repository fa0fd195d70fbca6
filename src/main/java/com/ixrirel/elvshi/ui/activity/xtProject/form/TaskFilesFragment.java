/*
 * Form page holding the files to attach to a task. files is the shared list that FileListAdapter
 * displays and FileItemViewHolder removes from, and getData hands back that same list under
 * "file". The content view is inflated once and reused until onDestroy.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectFile;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskFilesFragment extends BaseFragment implements FormDataProvider {

    public BaseActivity activity;

    public View footerView;

    /**
     * Shared by reference with the adapter and row holders, so any change to it must be followed
     * by an adapter notification.
     */
    public final ArrayList<XtProjectFile> files = new ArrayList<>();

    public RecyclerView listView2;

    public RecyclerView recyclerView;

    public FileListAdapter adapter;

    public static final int DEFAULT_POSITION2 = 0;

    @Override
    public final boolean canSubmit() {
        return true;
    }

    @Override
    public final HashMap getData() {
        HashMap data = new HashMap();
        // The map holds the live list, not a copy, so later edits to files show through it.
        data.put("file", files);
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xt_task_edit_files, container, false);
        }

        // Detaching the cached view from its old container lets it be returned again after the
        // view is recreated.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public final void onDestroy() {
        activity = null;
        contentView = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
