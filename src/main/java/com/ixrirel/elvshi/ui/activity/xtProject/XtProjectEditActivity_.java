/*
 * Sets up the edit screen. It reads "xtItem" and "currentStep" from the intent, installs
 * activity_xt_project_edit, wires submit, a second button and back, and puts one form fragment
 * into R.id.fragment_container based on currentStep. Step 1 gives ProjectEditFragment and step 2
 * gives ProjectUsersListFragment, each with the project as "xtItem". onCreate keeps the same order
 * as the other screens: extras first, then the base onCreate while the static hub points at this
 * activity's viewHelper, then the layout.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.ixrirel.elvshi.ui.activity.xtProject.form.ProjectEditFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.ProjectUsersListFragment;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class XtProjectEditActivity_ extends XtProjectEditActivity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewHelper = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyListeners(this);
    }

    public XtProjectEditActivity_() {
        new HashMap<>();
    }

    /**
     * When the "currentStep" extra is absent, currentStep keeps its prior value, which is 0 on
     * first use.
     */
    public final void loadExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("xtItem")) {
                project = ((XtProject) extras_.getSerializable("xtItem"));
            }
            if (extras_.containsKey("currentStep")) {
                currentStep = extras_.getInt("currentStep");
            }
        }
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        SelectListenerHub originalHolder = SelectListenerHub.instance;
        SelectListenerHub.instance = viewHelper;
        SelectListenerHub.addListener(this);
        loadExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = originalHolder;
        setContentView(R.layout.activity_xt_project_edit);
    }

    @Override
    public final void bindViews(ViewFinder component) {
        // The submit button and button2 may be missing from the layout, hence the null checks
        // below. The back button and title are used without checks, so the layout must contain
        // them.
        backButton = component.findView(R.id.base_id_back);
        titleView = (TextView) component.findView(R.id.base_id_title);
        submitButton = (Button) component.findView(R.id.submitBtn);
        View button2 = component.findView(R.id.button2);
        {
            if (submitButton != null) {
                // Both buttons share one listener class, told apart by the 0 and 1 passed here.
                submitButton.setOnClickListener(new XtProjectEditClickListener(this, 0));
            }
            if (button2 != null) {
                button2.setOnClickListener(new XtProjectEditClickListener(this, 1));
            }
        }
        {
            backButton.setVisibility(View.VISIBLE);
            String title = "编辑项目";
            titleView.setText(title);
            backButton.setOnClickListener(new ActivityClickListener(this, 23));
        }
        // currentStep must be 1 or 2 here, because no other value assigns currentFragment before
        // the transaction below.
        switch (currentStep) {
            case 1: {
                Bundle args = new Bundle();
                // Both form fragments read the project from their "xtItem" argument.
                args.putSerializable("xtItem", project);
                ProjectEditFragment projectEditFragment = new ProjectEditFragment();
                projectEditFragment.setArguments(args);
                currentFragment = projectEditFragment;
                break;
            }

            case 2: {
                Bundle args = new Bundle();
                args.putSerializable("xtItem", project);
                ProjectUsersListFragment projectUsersListFragment = new ProjectUsersListFragment();
                projectUsersListFragment.setArguments(args);
                currentFragment = projectUsersListFragment;
                break;
            }

        }
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment the container already holds, so the screen shows exactly
        // one form. The null tag means the fragment is not found by tag later.
        transaction.replace(R.id.fragment_container, currentFragment, null);
        transaction.commit();
    }

    /**
     * Re-reads the project and step from the new intent. The fragment already shown is not
     * replaced here.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

}
