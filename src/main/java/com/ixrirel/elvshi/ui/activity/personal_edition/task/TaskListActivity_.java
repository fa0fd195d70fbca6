/*
 * Concrete list activity that points the shared listener hub at its own injector while the parent
 * onCreate runs, then sets the task-list layout. Each setContentView overload notifies that
 * injector. bindViews finds the header and list views through a ViewFinder, shows the back button,
 * sets the title, and attaches an adapter to the list.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.task;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.adapter2.MultiTypeListAdapter;

import views.ViewBinder;
import views.ViewFinder;

import app.contacts.ui.ActionClickListener;

public final class TaskListActivity_ extends TaskListActivity implements ViewFinder, ViewBinder {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Handler for injecting views
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    public TaskListActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static hub points at this activity's injector only around addListener and
        // super.onCreate, and is restored afterwards, so the global value is unchanged once
        // onCreate returns.
        SelectListenerHub previousInjector = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousInjector;
        // This call comes after the static hub is restored but still reaches this activity's
        // injector, because the overloads below notify the field, not the static instance.
        setContentView(R.layout.activity_task_list);
    }
    
    @Override
    public final void bindViews(ViewFinder finder) {
        // Views come from the finder argument, so they must already exist in the layout set in
        // onCreate.
        this.backButton = finder.findView(R.id.base_id_back);
        this.titleView = (TextView) finder.findView(R.id.base_id_title);
        this.listView = (ListView) finder.findView(android.R.id.list);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActionClickListener(this, 17));
        titleView.setText("积分规则");
        items = new ArrayList();
        adapter = new MultiTypeListAdapter(this, 11);
        listView.setAdapter(adapter);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

}
