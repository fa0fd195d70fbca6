/*
 * Concrete job log list screen. It sets the list layout, binds the header, tabs, expandable list
 * and filter drawer, and then starts the first page load. onCreate puts its own SelectListenerHub
 * in as the global instance around super.onCreate, and each setContentView overload notifies that
 * hub after the base call. The list reloads when a detail screen started with request code 1
 * returns RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter2.DrawerStateListener;
import app.contacts.ui.ListItemClickListener;
import app.contacts.ui.RecordListAdapter;
import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderXExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

public final class JobLogListActivity_ extends JobLogListActivity
    implements ViewFinder, ViewBinder
{

    /**
     * Hub owned by this activity. It is the global instance only while super.onCreate runs.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    public JobLogListActivity_()
    {
        new HashMap();
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // -1 is Activity.RESULT_OK, and code 1 is the request code onChildClick uses to open a
        // log's detail.
        if (i == 1 && j == -1)
        {
            // Called with no arguments, search keeps the current filters and reloads from page 1,
            // so changes made on the detail screen appear in the list.
            search();
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The previous global hub is restored right after super.onCreate, so the swap covers only
        // base-class setup.
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
        // The layout is set after the hub is restored, and the resulting notification goes through
        // this activity's injector field.
        setContentView(com.ixrirel.elvshi.R.layout.activity_joblog_list);
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        backButton = viewfinder.findView(com.ixrirel.elvshi.R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(com.ixrirel.elvshi.R.id.base_id_title);
        rightButton = (ImageView)viewfinder.findView(com.ixrirel.elvshi.R.id.base_right_btn);
        rightTextView = (TextView)viewfinder.findView(com.ixrirel.elvshi.R.id.base_right_txt);
        tabGroup = (RadioGroup)viewfinder.findView(com.ixrirel.elvshi.R.id.tabs);
        viewfinder.findView(com.ixrirel.elvshi.R.id.button1);
        viewfinder.findView(com.ixrirel.elvshi.R.id.button2);
        viewfinder.findView(com.ixrirel.elvshi.R.id.button3);
        listView = (PinnedHeaderXExpandableListView)viewfinder.findView(android.R.id.list);
        drawerLayout = (DrawerLayout)viewfinder.findView(com.ixrirel.elvshi.R.id.id_drawerLayout);
        emptyView = viewfinder.findView(com.ixrirel.elvshi.R.id.emptyView);
        JobLogFilterFragment joblogfilterfragment = (JobLogFilterFragment)getSupportFragmentManager().findFragmentById(com.ixrirel.elvshi.R.id.id_right_menu);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new JobLogListClickListener(this, 0));
        titleView.setText("\u5DE5\u4F5C\u65E5\u5FD7");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(com.ixrirel.elvshi.R.mipmap.add_btn);
        rightButton.setOnClickListener(new JobLogListClickListener(this, 1));
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("");
        // Empty text plus a left compound drawable makes the text view act as a search icon
        // button.
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(com.ixrirel.elvshi.R.mipmap.search_normal, 0, 0, 0);
        rightTextView.setOnClickListener(new JobLogListClickListener(this, 2));
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 5));
        drawerLayout.addDrawerListener(new DrawerStateListener(this, 9));
        // The filter drawer starts locked closed, so a swipe alone cannot open it until something
        // unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // Pull-to-refresh is on from the start. Load-more stays off until the response listener
        // sees a full page of 10 logs.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setAutoLoadEnable(true);
        listView.setEmptyView(emptyView);
        // These lists must exist before the adapter is set and before loadData, because the
        // response listener appends to them and search clears them.
        groupDates = new ArrayList();
        groupItems = new ArrayList();
        // The adapter is also kept in the adapter field, which search, onChildClick,
        // updatePinnedHeader and the response listener all use.
        RecordListAdapter recordlistadapter = adapter = new RecordListAdapter(this, 3);
        listView.setAdapter(recordlistadapter);
        listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 11));
        listView.setOnHeaderUpdateListener(this);
        listView.setOnChildClickListener(this);
        listView.setOnItemClickListener(new ListItemClickListener(5));
        listView.setGroupClickListener(this);
        // First load of page 1. On reply, the listener stops any refresh, groups the logs and
        // expands every group.
        pageIndex = 1;
        loadData();
    }
}
