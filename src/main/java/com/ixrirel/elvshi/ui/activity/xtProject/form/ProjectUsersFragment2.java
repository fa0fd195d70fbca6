/*
 * Base form page for choosing the people on a project. It keeps the full, selected and temporary
 * user lists, and its single content view is inflated once and reused when the view is rebuilt. As
 * a FormDataProvider it holds back the first submit while the adapter is in search mode, and it
 * turns the selected users into a comma-joined ID list. ProjectUsersListFragment sets up the list,
 * adapter and requests.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.misc.DateUtil;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectUsersFragment2 extends BaseFragment implements FormDataProvider {
    public BaseActivity activity;

    public XtProject project;

    public View headerView;

    public RecyclerView recyclerView;

    public LawyerListAdapter2 adapter;

    public static final int DEFAULT_POSITION = 0;

    /**
     * allUsers and tempUsers are not read in this class; selectedUsers is what getData sends.
     */
    public final ArrayList<LawyerInfo> allUsers = new ArrayList<>();
    public final ArrayList<LawyerInfo> selectedUsers = new ArrayList<>();
    public final ArrayList<LawyerInfo> tempUsers = new ArrayList<>();

    public RecyclerView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once per fragment instance, so its state survives when the
        // fragment's view is torn down and rebuilt.
        if (contentView == null) {
            contentView =  inflater.inflate(R.layout.fragment_xt_project_users, container, false);
        }

        // A reused view may still be attached to its old container, and detaching it avoids
        // returning a view that already has a parent.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public final boolean canSubmit() {
        // Leaving search mode consumes the submit request
        if (adapter.searchMode) {
            adapter.searchMode = false;
            adapter.notifyDataSetChanged();
            return false;
        }
        return true;
    }

    @Override
    public final HashMap getData() {
        // An empty selection gives null instead of an empty map.
        if (selectedUsers.isEmpty()) {
            return null;
        }
        HashMap data = new HashMap();
        ArrayList<String> userList = new ArrayList<>();
        for (LawyerInfo li : selectedUsers) {
            // Example: selected IDs 12 and 40 become "12" and "40", which are passed to
            // DateUtil.join with "," to form the UserList value.
            userList.add(""+li.ID);
        }

        data.put("UserList", DateUtil.join(",", userList));
        return data;
    }

    @Override
    public final void onDestroy() {
        // contentView is dropped only here, not when the view is destroyed, which is what lets
        // onCreateView reuse it.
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
