/*
 * Shows one project under a title bar with a tab group, swapping tab fragments in
 * R.id.fragment_container. showFragment keeps one instance per fragment class in fragmentCache and
 * hides the current fragment rather than removing it, so a tab keeps its view state when the user
 * switches back. The subclass reads the passed project and ID, binds the views and requests the
 * project, and the load callbacks below then replace project, retitle the screen and open the info
 * tab. fragmentCache is created in onCreate, so showFragment must not run before it.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import app.util.AppUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.HashMap;

public class XtProjectDetailActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public TextView titleView;
    public View backButton;
    public RadioGroup tabGroup;

    public XtProject project;
    public int itemId;

    /**
     * Maps a fragment Class to its single Fragment instance. The map uses raw types, so readers
     * must cast what they get.
     */
    public HashMap fragmentCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentCache = new HashMap();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * The fragment now shown in the container, or null before the first showFragment. It is
     * compared by reference, so asking for the tab already shown builds no transaction.
     */
    public Fragment currentFragment = null;
    /**
     * Finds or creates the fragment for cls in three steps: the cache, then the fragment manager
     * by class-name tag, then a new instance. It then switches the container to that fragment.
     */
    public final void showFragment(Class cls) {
        Fragment fragment = (Fragment) fragmentCache.get(cls);
        if (fragment == null) {
            // After the activity is recreated, the manager may already hold this fragment under
            // its class-name tag. Reusing it avoids adding a second copy to the container.
            fragment = getSupportFragmentManager().findFragmentByTag(cls.getName());
            if (fragment == null) {
                Bundle args = new Bundle();
                // The arguments hold the project as it is at creation. A fragment found later in
                // the cache keeps these arguments even after project is reloaded.
                args.putSerializable("xtItem", project);
                fragment = Fragment.instantiate(this, cls.getName(), args);
            }
            fragmentCache.put(cls, fragment);
        }

        if (currentFragment != fragment) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            } else {
                hideRestoredFragments(fragmentManager, transaction, fragment, R.id.fragment_container);
            }
            // Updated before the commit, so the next call compares against this target and hides
            // it.
            currentFragment = fragment;

            if (!fragment.isAdded()) { // 先判断是否被add过
                // The class-name tag is what the findFragmentByTag lookup above matches on later
                // calls.
                transaction.add(R.id.fragment_container, fragment, cls.getName());
                transaction.commit();
            } else {
                transaction.show(fragment); // 显示下一个fragment
                transaction.commit();
            }

        }
    }

    // Results of XtProject/GetProject (sent by the subclass on bind): the loaded project replaces
    // the passed one, the title follows it and the first tab (project info) is shown.
    public final void onProjectLoadStart() {
        showProgress();
    }

    public final void onProjectLoadException(AgnettyResult result) {
        dismissProgress();
        AppUtils.showToastRes(this, R.string.load_fail);
    }

    public final void onProjectLoadComplete(AgnettyResult result) {
        dismissProgress();
        AppResponse response = (AppResponse) result.getAttach();
        // A nonzero Status keeps the old project and title and only shows the server message.
        // Progress has already been dismissed above.
        if (response.Status != 0) {
            AppUtils.showToast(this, response.Message);
            return;
        }
        // Replaces the project read from the intent extras. Fragments created before this point
        // still hold the earlier object in their arguments.
        project = response.resultsToObject(XtProject.class);
        titleView.setText(project.Title);
        showFragment(XtProjectInfoFragment2.class);
        // RadioGroup.check also fires the group's change listener when the checked button actually
        // changes.
        tabGroup.check(R.id.button1);
    }
}
