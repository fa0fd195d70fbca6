/*
 * Concrete user-picker page that wires the base fragment's views through an OnViewChangedNotifier.
 * onCreate reads the project from the arguments and registers this fragment with its own notifier.
 * onViewCreated fires that notifier, which calls onViewChanged to look up the list view. The first
 * time the content view is seen, onViewChanged builds the header with its search box and attaches
 * LawyerListAdapter2. It then requests the lawyer list, and either preselects the project's
 * members or requests the current user's info; both results go to LawyerListListener, created with
 * 1 and 0 respectively.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.LawyerInfo;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProjectUsersListFragment extends ProjectUsersFragment2 implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public View rootView;

    public ProjectUsersListFragment() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier while the base class is created, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Registration goes to the notifier installed just above, which is viewInjector, so only
        // viewInjector.notifyViewChanged reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The project must be set before super.onCreate and before any view callback, because
        // onViewChanged reads it to choose between preselecting members and asking for user info.
        Bundle args = getArguments();
        if (args!=null) {

            if (args.containsKey("xtItem")) {
                project = (XtProject)args.getSerializable("xtItem");
            }

        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View internalFindViewById(int resId) {
        // Lookups return null until onCreateView has run and again after onDestroyView.
        return rootView == null ? null : rootView.findViewById(resId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base returns its cached contentView, so rootView is normally that same view; the
        // inflate below is only a fallback for a null result.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_xt_project_users, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // listView is cleared with the view, but contentView and its tag stay, so the one-time
        // setup in onViewChanged does not run again when the view is rebuilt.
        rootView = null;
        listView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }


    @Override
    public final void onViewChanged(HasViews finder) {
        // Looked up on every view change, so listView points at the current hierarchy even when
        // the setup block is skipped.
        listView = (RecyclerView) finder.internalFindViewById(R.id.listView);

        // The tag acts as a done-once flag: it is null only for a freshly inflated content view,
        // and setting it to the activity makes later calls skip this block.
        if (contentView.getTag() == null) {
            activity = (BaseActivity) getActivity();
            contentView.setTag(activity);


            recyclerView = listView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            headerView = View.inflate(activity, R.layout.xt_project_user_header, null);
            // The header is inflated without a parent, so it gets explicit params: full width and
            // 50 dp tall.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(-1, ImageLoader.dpToPx(50.0F)));

            // The search box reports both text changes and its editor action back to this fragment
            // through the two listeners.
            EditText editText = (EditText) headerView.findViewById(R.id.searchEdit);
            editText.setOnEditorActionListener(new LawyerSearchActionListener(this));
            editText.addTextChangedListener(new SearchTextWatcher(this));
            adapter = new LawyerListAdapter2(this);
            recyclerView.setAdapter(adapter);

            AppRequest.Build builder = new AppRequest.Build("XtProject/GetLawyerList")
                    .addParam("SearchType", "1");
            if (project != null)
                android.support.v4.media.SharedHelpers.x(new StringBuilder(), project.ID, "", builder, "ObjID");
            AppRequest request = builder.create();
            // The lawyer list request carries SearchType "1", and its result goes to a
            // LawyerListListener created with 1.
            new HttpJsonFuture.Builder(activity).setData(request).setListener(new LawyerListListener(this, 1)).execute();

            if (project != null) {
                ArrayList<LawyerInfo> users;
                // An existing project's members and invitees are both added to the selection, in
                // that order; addAll keeps any user who appears in both lists twice.
                users = selectedUsers;
                users.addAll(project.ProjectUserList);
                users.addAll(project.InviteUserList);

                adapter.notifyDataSetChanged();
            } else {
                // Without a project, the user info request is built from the logged-in user's WUid
                // and answered by a LawyerListListener created with 0.
                builder = new AppRequest.Build("XtProject/GetUserInfo");
                request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), AppGlobal.mUser.WUid, "", builder, "ObjID");
                new HttpJsonFuture.Builder(activity).setData(request).setListener(new LawyerListListener(this, 0)).execute();
            }



        }
    }
}
