/*
 * Holds the project's pending file list and exposes it as form data. getData puts the list under
 * "file", and canSubmit always returns true, so files never block submission. The inflated view is
 * cached in contentView across view recreation and released only in onDestroy, together with the
 * activity reference.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class XtProjectFilesBaseFragment extends BaseFragment implements FormDataProvider {
    /**
     * Shared with XtProjectFileAdapter, which reads it directly. Entries are XtProjectFile
     * objects.
     */
    public final ArrayList files = new ArrayList();
    public XtProjectFileAdapter adapter;
    public BaseActivity activity;
    public RecyclerView listView;
    public RecyclerView recyclerView;

    public View footerView;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean canSubmit() {
        return true;
    }

    @Override
    public final HashMap getData() {
        HashMap data = new HashMap();
        // The list itself is stored rather than a copy, so files added later also appear in a map
        // that has already been returned.
        data.put("file", files);
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only once per fragment instance; later calls reuse the cached view
        // after detaching it.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xt_project_files, container, false);
        }
        //缓存的contentView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个contentView已经有parent的错误。
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public final void onDestroy() {
        // Nulling both fields means a new instance of the fragment inflates a fresh view and
        // bindViews sets it up again.
        this.activity = null;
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
