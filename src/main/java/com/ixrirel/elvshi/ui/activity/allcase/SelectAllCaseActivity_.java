/*
 * Concrete case-selection screen that supplies the views for SelectAllCaseActivity, using the same
 * case list layout as the firm-wide list. onCreate makes this activity's SelectListenerHub the
 * static current hub only while the superclass runs, registers the activity, and then sets the
 * layout. Each setContentView overload passes the activity to the hub's notifyListeners. bindViews
 * hooks up the back button, search button, drawer and list with toolbar listeners, titles the
 * screen 案件管理 and requests page 1.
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
import app.adapter2.MultiTypeListAdapter;
import app.adapter2.ToolbarClickListener;
import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import com.google.android.material.internal.MultiKindHelper;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

public final class SelectAllCaseActivity_ extends SelectAllCaseActivity implements ViewFinder, ViewBinder {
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
    public SelectAllCaseActivity_() {
        new HashMap<String, View>();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static hub is swapped just for super.onCreate so this activity registers with its
        // own injector. The earlier hub is then put back.
        SelectListenerHub previousHub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousHub;
        // Setting the layout after the hub is restored still notifies this activity's injector,
        // because the overrides use the field directly.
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
        // Row clicks use ListRowClickListener code 3, where the firm-wide list uses 2. Only this
        // listener is null-checked, and every other view below must exist in the layout.
        if (listView != null) {
            listView.setOnItemClickListener(new ListRowClickListener(this, 3));
        }
        rightMenu = (CaseSearchFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu);

        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ToolbarClickListener(this, 0));
        titleView.setText("案件管理");

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.search_normal);
        rightButton.setOnClickListener(new ToolbarClickListener(this, 1));

        // DrawerStateListener gets code 1, which tells it apart from the firm-wide list's 0. The
        // drawer is locked against swipes, but code can still open it.
        drawerLayout.addDrawerListener(new DrawerStateListener(this, 1));
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        // items is the list BillHelper builds alongside the list's auto-load setup, and setTabs
        // clears this same list on every new search.
        items = BillHelper.setAutoLoadAndNewList(listView, true);
        adapter = new MultiTypeListAdapter(this, DEFAULT_TYPE);
        listView.setAdapter(adapter);
        // MultiKindHelper code 28 is this screen's list listener, where the firm-wide screen uses
        // 27.
        listView.setXListViewListener(new MultiKindHelper(this, 28));
        // The first fetch always starts from page 1.
        page = 1;
        requestPage();
    }
}
