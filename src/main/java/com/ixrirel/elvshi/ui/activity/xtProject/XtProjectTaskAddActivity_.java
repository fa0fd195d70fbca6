/*
 * Wires the task-creation wizard. onCreate first reads the project and stage extras, then runs the
 * base onCreate while this activity's own SelectListenerHub is the static instance, then inflates
 * the layout. Every setContentView overload notifies that hub after the content is set. bindViews
 * binds the title bar and submit button, attaches click listeners and shows the current step.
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
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;

import app.contacts.ui.ActionClickListener;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class XtProjectTaskAddActivity_ extends XtProjectTaskAddActivity implements ViewFinder, ViewBinder {

  /**
   * Per-activity hub; each setContentView overload notifies it once the views exist.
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

  public XtProjectTaskAddActivity_() {
    new HashMap();
  }

  /**
   * Extras with a missing key leave that field as it was. An intent with no extras changes
   * nothing.
   */
  public final void loadExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle == null) {
      return;
    }
    if (bundle.containsKey("xtItem")) {
      mXtItem = (XtProject) bundle.getSerializable("xtItem");
    }
    if (bundle.containsKey("stageItem")) {
      mStageItem = (XtProjectStage) bundle.getSerializable("stageItem");
    }
  }

  @Override
  public final void onCreate(Bundle savedInstance) {
    // Make this activity's notifier current while the base onCreate runs
    SelectListenerHub oldContext = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    // Registered and extras loaded before super.onCreate, so the base onCreate already sees this
    // activity and mXtItem and mStageItem.
    SelectListenerHub.addListener(this);
    loadExtras();
    super.onCreate(savedInstance);
    // Restores the previous static hub, so the swap lasts only for the base onCreate.
    SelectListenerHub.instance = oldContext;
    setContentView(R.layout.activity_xt_project_task_add);
  }

  @Override
  public final void bindViews(ViewFinder finder) {
    base_left = finder.findView(R.id.base_id_back);
    base_id_title = (TextView) finder.findView(R.id.base_id_title);
    submitBtn = (Button) finder.findView(R.id.submitBtn);

    // base_left and base_id_title are used below without a null check, so the layout must contain
    // base_id_back and base_id_title.
    if (submitBtn != null) {
      submitBtn.setOnClickListener(new ActionClickListener(this, 26));
    }

    base_left.setVisibility(View.VISIBLE);
    base_id_title.setText("新增任务");

    base_left.setOnClickListener(new ActivityClickListener(this, 25));

    // Shows step 1 on first binding. showStep calls setText on submitBtn, so that view must be
    // present as well.
    showStep();
  }

  @Override
  public final void setIntent(Intent intent) {
    // Extras are reloaded on a new intent. Fragments already cached keep the arguments they were
    // created with.
    super.setIntent(intent);
    loadExtras();
  }

}
