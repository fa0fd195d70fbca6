/*
 * Concrete search-results activity. restoreArguments reads the five conditions from the intent
 * extras, both before super.onCreate and on setIntent. bindViews copies the conditions into the
 * drawer fragment, configures the list and loads page 1. As in the other schedule activities, its
 * own SelectListenerHub is current only during super.onCreate and is notified by every
 * setContentView overload. When the detail screen returns RESULT_OK, the result is passed upward
 * and the search is rerun with the stored conditions.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.contacts.ui.RecordListAdapter;
import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderXExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

public final class ScheduleSearchActivity_ extends ScheduleSearchActivity
        implements ViewFinder, ViewBinder {
    public final SelectListenerHub selectListenerHub = new SelectListenerHub();

    public ScheduleSearchActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Passing RESULT_OK on lets the opener react; ScheduleListActivity_ reloads
                    // its month when it receives it.
                    setResult(RESULT_OK);
                    // Called with no arguments, so the stored conditions are kept and results
                    // reload from page 1.
                    search();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Make this instance the current notifier while the base class is created
        SelectListenerHub listenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = selectListenerHub;
        SelectListenerHub.addListener(this);
        // Read before super.onCreate so that the conditions are set before the base class and
        // bindViews use them.
        restoreArguments();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = listenerHub;
        setContentView(R.layout.activity_schedule_search);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.internalFindViewById(R.id.base_id_back);
        this.titleText = (TextView) finder.internalFindViewById(R.id.base_id_title);
        this.rightButton = (ImageView) finder.internalFindViewById(R.id.base_right_btn);
        TextView rightText = (TextView) finder.internalFindViewById(R.id.base_right_txt);
        this.resultList = (PinnedHeaderXExpandableListView) finder.internalFindViewById(android.R.id.list);
        this.drawerLayout = (DrawerLayout) finder.internalFindViewById(R.id.id_drawerLayout);
        BaseFragment _rightMenu = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu);
        // Pre-fill the search drawer with the current conditions
        _rightMenu.title = title;
        _rightMenu.typeId = v1;
        _rightMenu.childTypeId = v2;
        _rightMenu.startText = begTime;
        _rightMenu.endText = endTime;
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ScheduleSearchClickListener(this, 0));
        titleText.setText("搜索结果");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.search_normal);
        rightButton.setOnClickListener(new ScheduleSearchClickListener(this, 1));
        // Uses mode 1 of ScheduleDrawerListener, while the calendar screen uses mode 0.
        drawerLayout.addDrawerListener(new ScheduleDrawerListener(this, 1));
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // Pull gestures are off; further pages come through auto-load, which
        // ScheduleLawyerListener handles.
        resultList.setPullRefreshEnable(false);
        resultList.setPullLoadEnable(false);
        resultList.setAutoLoadEnable(true);
        // Created before the adapter and before loadResults, since search() clears these lists.
        groups = new ArrayList<>();
        children = new ArrayList<>();
        RecordListAdapter _resultAdapter = new RecordListAdapter(this, 4);
        resultAdapter = _resultAdapter;
        resultList.setAdapter(_resultAdapter);
        resultList.setXListViewListener(new ScheduleLawyerListener(this));
        resultList.setOnHeaderUpdateListener(this);
        resultList.setOnChildClickListener(this);
        resultList.setGroupClickListener(this);
        // The first page loads as soon as the views are bound.
        pageNo = 1;
        loadResults();
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent's extras overwrite the conditions, but nothing is reloaded here.
        restoreArguments();
    }

    public final void restoreArguments() {
        Bundle args_ = getIntent().getExtras();
        // Only keys that are present are copied; absent ones keep their current values.
        if (args_ != null) {
            if (args_.containsKey("Title")) {
                title = args_.getString("Title");
            }
            if (args_.containsKey("V1")) {
                v1 = args_.getString("V1");
            }
            if (args_.containsKey("V2")) {
                v2 = args_.getString("V2");
            }
            if (args_.containsKey("BegTime")) {
                begTime = args_.getString("BegTime");
            }
            if (args_.containsKey("EndTime")) {
                endTime = args_.getString("EndTime");
            }
        }
    }

    @Override
    public final void setContentView(int viewId) {
        super.setContentView(viewId);
        selectListenerHub.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        selectListenerHub.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        selectListenerHub.notifyListeners(this);
    }
}
