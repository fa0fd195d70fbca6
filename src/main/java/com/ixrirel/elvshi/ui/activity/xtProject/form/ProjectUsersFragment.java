/*
 * Base for the executor selection page: executors holds the chosen users and pendingUsers the
 * candidates. When no executor has been chosen, getData shows a toast and returns null. Otherwise
 * it turns each executor's ID into a string and passes the list to DateUtil.join with a comma to
 * fill UserList. The view is inflated once and reused, in the same way as the project form.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import fragment.BaseFragment;
import app.util.AppUtils;
import app.util.misc.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProjectUsersFragment extends BaseFragment implements FormDataProvider {
    /**
     * Starts empty for a new task; TaskUsersFragment replaces it with the task's own list when a
     * task is being edited.
     */
    public List executors = new ArrayList();
    public LawyerListAdapter adapter;
    public RecyclerView listView;
    public RecyclerView recyclerView;

    public XtProjectTask task;
    public XtProjectStage stage;

    public final ArrayList pendingUsers = new ArrayList();

    public BaseActivity activity;

    @Override
    public final HashMap getData() {
        if(executors.isEmpty()) {
            AppUtils.showToast(activity, "请添加执行人");
            return null;
        }

        HashMap map = new HashMap();

        List idStrings = new ArrayList();
        for(Object executor : executors) {
            idStrings.add(""+((LawyerInfo) executor).ID);
        }

        map.put("UserList", DateUtil.join(",", idStrings));

        return map;
    }

    @Override
    public final boolean canSubmit() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and detached from any old parent before being returned again.
        if(contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xt_task_edit_users, container, false);
        }

        ViewGroup parent = (ViewGroup)contentView.getParent();
        if(parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public final void onDestroy() {
        // Dropping the activity and the cached view makes the next onCreateView inflate a fresh
        // layout.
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
