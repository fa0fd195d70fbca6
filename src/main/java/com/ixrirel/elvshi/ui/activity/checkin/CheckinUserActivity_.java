/*
 * Builds the user list screen. onCreate registers the activity with its own SelectListenerHub
 * while super.onCreate runs, restores the previous hub, and sets the layout. Each setContentView
 * overload then notifies the hub. bindViews wires the back button and title, attaches the adapter
 * and item-click handling, and starts the single user request.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;

import app.adapter2.ViewTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.ArrayList;

/** The launched user list: binds the views and loads the users. */
public final class CheckinUserActivity_ extends CheckinUserActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static hub is switched to viewInjector only around addListener and super.onCreate.
        // It is then put back so other screens keep theirs.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_checkin_user);
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // The notification follows the content change, so the views exist when listeners look them
        // up.
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleText = finder.findView(R.id.base_id_title);
        listView = finder.findView(android.R.id.list);
        backButton.setVisibility(View.VISIBLE);
        // Kind 29 selects this screen's back handling in the shared DispatchClickListener.
        backButton.setOnClickListener(new DispatchClickListener(this, 29));
        titleText.setText("人员列表");
        // users starts as an empty list before any reply arrives.
        users = new ArrayList();
        adapter = new ViewTypeListAdapter(this, 2);
        listView.setAdapter(adapter);
        // The activity itself handles row taps by opening the tapped user's records.
        listView.setOnItemClickListener(this);
        // The load starts only after the adapter and click listener are attached.
        loadUsers();
    }
}
