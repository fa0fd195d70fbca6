/*
 * Wires the task edit screen. onCreate reads the task, project and step extras, runs the base
 * onCreate while this activity's SelectListenerHub is the static instance, and then sets the
 * layout. Each setContentView overload notifies the hub. bindViews binds the title bar, attaches a
 * XtProjectTaskEditClickListener to the submit button and button2 with codes 0 and 1, and puts the
 * form for the requested step into the container.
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
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.ixrirel.elvshi.ui.activity.xtProject.form.TaskEditFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.TaskUsersFragment;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class XtProjectTaskEditActivity_ extends XtProjectTaskEditActivity implements ViewFinder, ViewBinder {

  /**
   * Per-activity hub, notified after each setContentView.
   */
  public final SelectListenerHub injector = new SelectListenerHub();

  @Override
  public final void setContentView(int p1) {
    super.setContentView(p1);
    injector.notifyListeners(this);
  }

  @Override
  public final void setContentView(View p1, ViewGroup.LayoutParams p2) {
    super.setContentView(p1, p2);
    injector.notifyListeners(this);
  }

  @Override
  public void setContentView(View p1) {
    super.setContentView(p1);
    injector.notifyListeners(this);
  }

  public XtProjectTaskEditActivity_() {
    new HashMap();
  }

  /**
   * Missing keys keep the old values, and no extras changes nothing. Without "currentStep" the
   * step stays 0.
   */
  public final void loadExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle == null) {
      return;
    }
    if (bundle.containsKey("taskItem")) {
      mTaskItem = (XtProjectTask) bundle.getSerializable("taskItem");
    }
    if (bundle.containsKey("xtItem")) {
      mXtItem = (XtProject) bundle.getSerializable("xtItem");
    }
    if (bundle.containsKey("currentStep")) {
      currentStep = bundle.getInt("currentStep");
    }
  }

  @Override
  public final void onCreate(Bundle savedInstance) {
    // Make this activity's notifier current while the base onCreate runs
    SelectListenerHub oldContext = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    // Registered and extras loaded before super.onCreate, so the base onCreate sees the task and
    // step.
    SelectListenerHub.addListener(this);
    loadExtras();
    super.onCreate(savedInstance);
    SelectListenerHub.instance = oldContext;
    setContentView(R.layout.activity_xt_project_task_edit);
  }

  @Override
  public final void bindViews(ViewFinder finder) {
    base_left = finder.findView(R.id.base_id_back);
    base_id_title = (TextView) finder.findView(R.id.base_id_title);
    submitBtn = (Button) finder.findView(R.id.submitBtn);

    View button2 = finder.findView(R.id.button2);

    if (submitBtn != null) {
      // Both buttons share one listener type; codes 0 and 1 tell them apart.
      submitBtn.setOnClickListener(new XtProjectTaskEditClickListener(this, 0));
    }
    if (button2 != null) {
      button2.setOnClickListener(new XtProjectTaskEditClickListener(this, 1));
    }

    base_left.setVisibility(View.VISIBLE);
    base_id_title.setText("编辑任务");

    base_left.setOnClickListener(new ActivityClickListener(this, 27));

    // Step 1 builds TaskEditFragment with both the project and the task. Step 2 builds
    // TaskUsersFragment with only the task.
    if (currentStep == 1) {
      Bundle args = new Bundle();
      args.putSerializable("xtItem", mXtItem);
      args.putSerializable("taskItem", mTaskItem);
      currentFragment = new TaskEditFragment();
      currentFragment.setArguments(args);
    } else if (currentStep == 2) {
      Bundle args = new Bundle();
      args.putSerializable("taskItem", mTaskItem);
      currentFragment = new TaskUsersFragment();
      currentFragment.setArguments(args);
    }

    // Only steps 1 and 2 create a fragment, so currentStep must be one of them before this
    // transaction.
    androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
    // replace drops whatever is in the container. The fragment gets no tag and the transaction is
    // not put on the back stack, so each bindViews run puts in a fresh instance.
    transaction.replace(R.id.fragment_container, currentFragment, null);

    transaction.commit();
  }

  @Override
  public final void setIntent(Intent intent) {
    // Extras are reloaded; the fragment already placed keeps its arguments.
    super.setIntent(intent);
    loadExtras();
  }

}
