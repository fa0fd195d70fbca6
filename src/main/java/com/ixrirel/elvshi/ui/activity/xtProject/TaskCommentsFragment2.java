package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import fragment.BaseListFragment;

import java.util.List;

/**
 * 任务相关评论
 * 
 */
public class TaskCommentsFragment2 extends BaseListFragment {
    
    public static final int DEFAULT_POSITION = 0;
    public RecyclerView listView;
    public RecyclerView fileListView;
    public CommentListAdapter adapter;
    public List items;
    public EditText inputText;
    public View footerView;
    public BaseActivity context;
    public XtProject project;
    public XtProjectTask task;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inflated once and reused on every later onCreateView call until onDestroy
        // clears it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_xt_task_comments, container, false);
        }

        // A reused view can still be attached to an old container. It has to be detached first,
        // because adding a child that already has a parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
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

    @Override
    public final void onDestroy() {
        // Dropping context and rootView releases the activity and the views. The next onCreateView
        // then inflates a fresh layout.
        context = null;
        rootView = null;
        super.onDestroy();
    }
    
}
