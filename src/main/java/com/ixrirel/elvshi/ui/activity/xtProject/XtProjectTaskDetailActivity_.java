/*
 * Wires the task detail screen. onCreate loads the project, task and task-id extras, runs the base
 * onCreate with this activity's SelectListenerHub as the static instance, restores the previous
 * one, and sets the layout. Each setContentView overload notifies the hub. bindViews attaches the
 * back, menu and tab listeners and builds a popup with one delete item. It then requests
 * XtProject/GetTaskDetail for mTaskId and passes the result to XtProjectTaskDetailListener.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;

import app.contacts.ui.ActionClickListener;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class XtProjectTaskDetailActivity_ extends XtProjectTaskDetailActivity implements ViewFinder, ViewBinder {

  /**
   * Per-activity hub; it is notified after each setContentView so listeners see the inflated
   * views.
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

  public XtProjectTaskDetailActivity_() {
    new HashMap();
  }

  /**
   * Missing keys leave fields unchanged. Without "taskItem" or "itemId", mTaskId stays 0.
   */
  public final void loadExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle == null) {
      return;
    }
    if (bundle.containsKey("xtItem")) {
      mXtItem = (XtProject) bundle.getSerializable("xtItem");
    }
    if (bundle.containsKey("taskItem")) {
      task = (XtProjectTask) bundle.getSerializable("taskItem");
    }
    if (bundle.containsKey("itemId")) {
      mTaskId = bundle.getInt("itemId");
    }
  }

  @Override
  public final void onCreate(Bundle savedInstance) {
    // Make this activity's notifier current while the base onCreate runs
    SelectListenerHub oldContext = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    // The extras are loaded before super.onCreate, so the base onCreate already sees task and
    // mTaskId.
    SelectListenerHub.addListener(this);
    loadExtras();
    super.onCreate(savedInstance);
    // The previous hub is back in place before setContentView.
    SelectListenerHub.instance = oldContext;
    setContentView(R.layout.activity_xt_project_task_detail);
  }

  @Override
  public final void bindViews(ViewFinder finder) {
    base_left = finder.findView(R.id.base_id_back);
    titleView = (TextView) finder.findView(R.id.base_id_title);
    base_right_btn = (ImageView) finder.findView(R.id.base_right_btn);
    TextView base_right_txt = (TextView) finder.findView(R.id.base_right_txt);
    tabs = (RadioGroup) finder.findView(R.id.tabs);
    base_btn1_dot = (TextView) finder.findView(R.id.base_btn1_dot);

    if (base_right_btn != null) {
      base_right_btn.setOnClickListener(new ActionClickListener(this, 27));
    }

    base_left.setVisibility(View.VISIBLE);

    // The title starts blank; refreshTaskInfo is the method that writes task.Title into it.
    titleView.setText("");

    base_left.setOnClickListener(new ActivityClickListener(this, 26));

    base_right_btn.setImageResource(R.mipmap.xt_project_menu_more);
    // A task extra wins over "itemId": for example, itemId 5 with a task whose ID is 7 requests
    // task 7.
    if (task != null) {
      mTaskId = task.ID;
    }

    // Tab changes go to a TabCheckedListener created with this activity.
    tabs.setOnCheckedChangeListener(new TabCheckedListener(this, 13));

    base_right_btn.setVisibility(View.VISIBLE);
    popupMenu = new androidx.appcompat.widget.PopupMenu(this, base_right_btn);
    // Group 0, id 0, order 0; the id matches the DEFAULT_VALUE case in onMenuItemClick.
    popupMenu.getMenu().add(0, 0, 0, "删除任务");
    popupMenu.setOnMenuItemClickListener(this);

    AppRequest.Build build = new AppRequest.Build("XtProject/GetTaskDetail");
    // Sent as a string. With neither extra present the request asks for ObjID "0".
    build.addParam("ObjID", "" + mTaskId);
    AppRequest request = build.create();

    new HttpJsonFuture.Builder(this)
        .setData(request)
        .setListener(new XtProjectTaskDetailListener(this, 0))
        .execute();
  }

  @Override
  public final void setIntent(Intent intent) {
    // Extras are reloaded, but no new detail request is sent here.
    super.setIntent(intent);
    loadExtras();
  }

}
