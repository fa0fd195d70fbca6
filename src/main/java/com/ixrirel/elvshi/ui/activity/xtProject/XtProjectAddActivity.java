/*
 * Drives a three-step project creation wizard in one fragment container, where steps 1 to 3 show
 * ProjectEditFragment, ProjectUsersListFragment and XtProjectFilesFragment. updateStep maps the
 * step to its fragment and sets the next button's label, and showFragment swaps fragments while
 * keeping one instance per class. The back key moves backwards through the steps, and the
 * onProjectCreate callbacks show progress during the submit and then report its outcome.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import app.util.AppUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.form.FormDataProvider;
import com.ixrirel.elvshi.ui.activity.xtProject.form.ProjectEditFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.ProjectUsersListFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.XtProjectFilesFragment;

import java.util.HashMap;
import java.util.Map;

public class XtProjectAddActivity extends BaseActivity {
    public static final int BASE_FLAG = 0;
    public View backView;
    public TextView titleView;
    public Button nextButton;

    public Fragment currentFragment;

    /**
     * The current wizard step, from 1 to 3; updateStep must run after every change so the fragment
     * and the button label follow it.
     */
    public int step = 1;
    public Map stepData;
    public Map formData;

    public final HashMap<Class, Fragment> fragmentCache = new HashMap<>();

    @Override
    public final void onBackPressed() {
        // Back moves only when the current form step reports canSubmit(); otherwise the press is
        // ignored. From step 1 it closes the wizard, and from a later step it goes back one step,
        // for example from 3 to 2. A fragment that is not a FormDataProvider closes the wizard
        // directly.
        if (currentFragment instanceof FormDataProvider) {
            FormDataProvider provider = (FormDataProvider) currentFragment;
            if (provider.canSubmit()) {
                if (step == 1) {
                    finish();
                } else {
                    step -= 1;
                    updateStep();
                }
            }
        } else {
            finish();
        }
    }

    public final void updateStep() {
        // A step outside 1 to 3 shows no fragment but still relabels the button.
        switch(step) {
            case 1:
                showFragment(ProjectEditFragment.class);
                break;
            case 2:
                showFragment(ProjectUsersListFragment.class);
                break;
            case 3:
                showFragment(XtProjectFilesFragment.class);
                break;
        }

        if (step == 3) {
            nextButton.setText("完成创建");
        } else {
            nextButton.setText("下一步");
        }
    }

    public final void showFragment(Class clAZZ) {
        // Fragments are cached by class and added with the class name as tag, so each step reuses
        // one instance, and a fragment restored after recreation is found by that tag before a new
        // one is built with empty arguments.
        Fragment fragment = fragmentCache.get(clAZZ);
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentByTag(clAZZ.getName());
            if (fragment == null) {
                Bundle arguments = new Bundle();
                fragment = Fragment.instantiate(this, clAZZ.getName(), arguments);
            }
            fragmentCache.put(clAZZ, fragment);
        }

        if (currentFragment != fragment) {
            androidx.fragment.app.FragmentManager fragmentManager =  getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();

            // On the first switch nothing is current yet, so hiding is handed over to
            // hideRestoredFragments.
            if (currentFragment != null) {
                ft.hide(currentFragment);
            } else {
                hideRestoredFragments(fragmentManager, ft, fragment, R.id.fragment_container);
            }
            currentFragment = fragment;

            if (!fragment.isAdded()) {
                ft.add(R.id.fragment_container, fragment, clAZZ.getName());
                ft.commit();
            } else {
                ft.show(fragment);
                ft.commit();
            }
        }
    }

    // Results of the step-3 submit (XtProject/UpdateProject with every step's data and files):
    // on success the wizard closes with RESULT_OK, and the caller refreshes its project lists.
    public final void onProjectCreateStart() {
        showProgress();
    }

    public final void onProjectCreateException(AgnettyResult result) {
        // A failed request shows the generic submit-failure message and keeps the wizard open.
        dismissProgress();
        AppUtils.showToastRes(this, R.string.submit_fail);
    }

    public final void onProjectCreateComplete(AgnettyResult result) {
        dismissProgress();
        AppResponse response = (AppResponse) result.getAttach();
        // A non-zero Status shows the server's message and leaves the wizard on its current step.
        if (response.Status != 0) {
            AppUtils.showToast(this, response.Message);
            return;
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
