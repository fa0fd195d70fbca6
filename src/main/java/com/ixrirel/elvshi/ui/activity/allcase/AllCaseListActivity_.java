/*
 * Concrete firm-wide case list screen that supplies the views for AllCaseListActivity. onCreate
 * makes this activity's own SelectListenerHub the static current hub while the superclass runs,
 * registers the activity with it, and restores the earlier hub before setting the layout. Each
 * setContentView overload then passes the activity to that hub's notifyListeners. bindViews takes
 * a ViewFinder, hooks up the back button, search button, drawer and list, and requests page 1.
 */
package com.ixrirel.elvshi.ui.activity.allcase;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListRowClickListener;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter2.CaseSearchFragment;
import app.adapter2.DrawerStateListener;
import app.adapter2.NavClickListener;
import app.adapter2.ViewTypeListAdapter;
import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import com.google.android.material.internal.MultiKindHelper;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

public final class AllCaseListActivity_ extends AllCaseListActivity implements ViewFinder, ViewBinder {
    public final SelectListenerHub injector = new SelectListenerHub();
    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        injector.notifyListeners(this);
    }
    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams avgrouplayoutparams) {
        super.setContentView(view, avgrouplayoutparams);
        injector.notifyListeners(this);
    }
    @Override
    public void setContentView(View ignore) {
        super.setContentView(ignore);
        injector.notifyListeners(this);
    }
    public AllCaseListActivity_() {
        new HashMap<String, View>();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static hub is swapped only around super.onCreate so the registration lands in this
        // activity's injector. The previous hub is restored so other screens keep their own.
        SelectListenerHub previousHub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousHub;
        // setContentView is called after the hub is restored; the overrides notify the injector
        // field directly, not the static instance.
        setContentView(R.layout.activity_all_caselist);
    }
    @Override
    public final void bindViews(ViewFinder rootFinder) {
        backView = rootFinder.findView(R.id.base_id_back);
        titleView = (TextView) rootFinder.findView(R.id.base_id_title);
        rightButton = (ImageView) rootFinder.findView(R.id.base_right_btn);
        TextView textview = (TextView) rootFinder.findView(R.id.base_right_txt);
        listView = (XListView) rootFinder.findView(android.R.id.list);
        drawerLayout = (DrawerLayout) rootFinder.findView(R.id.id_drawerLayout);
        // Only the row listener is null-checked. The back, title, right button, drawer and list
        // views are used unchecked below, so the layout must provide every one of them.
        if (listView != null) {
            listView.setOnItemClickListener(new ListRowClickListener(this, 2));
        }
        rightMenu = (CaseSearchFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu);

        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new NavClickListener(this, 0));
        titleView.setText("全所案件");

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.search_normal);
        rightButton.setOnClickListener(new NavClickListener(this, 1));

        drawerLayout.addDrawerListener(new DrawerStateListener(this, 0));
        // A drawer locked closed ignores edge swipes, but code can still open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        // items comes from BillHelper together with the auto-load setup on the list, and setTabs
        // later clears this same list.
        items = BillHelper.setAutoLoadAndNewList(listView, true);
        adapter = new ViewTypeListAdapter(this, DEFAULT_TYPE);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new MultiKindHelper(this, 27));
        // The page is reset before the first fetch, so the screen always opens on page 1.
        page = 1;
        requestPage();
    }
}
