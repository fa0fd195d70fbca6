/*
 * Binds the finance screen's views and starts loading. onCreate swaps the shared SelectListenerHub
 * instance for this activity's injector around base-class setup, then inflates
 * activity_my_finance, and every setContentView overload notifies the injector afterwards.
 * bindViews wires the back and search buttons, locks the right drawer, sets up the XListView with
 * its adapter and listeners, and requests page 1.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;
import app.adapter2.DrawerStateListener;
import app.ui.caseclick.ListItemClickDispatcher;
import app.ui.caseclick.RecordListAdapter;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

public final class MyFinanceActivity_ extends MyFinanceActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int resId) {
        super.setContentView(resId);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public MyFinanceActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The hub's static instance is saved here and restored after super.onCreate, so it points
        // at this injector only during base-class setup.
        SelectListenerHub oldSelectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = oldSelectListenerHub;
        setContentView(R.layout.activity_my_finance);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.internalFindViewById(R.id.base_id_back);
        this.titleView = (TextView) finder.internalFindViewById(R.id.base_id_title);
        this.rightButton = (ImageView) finder.internalFindViewById(R.id.base_right_btn);
        TextView rightText = (TextView) finder.internalFindViewById(R.id.base_right_txt);
        this.listView = (XListView) finder.internalFindViewById(android.R.id.list);
        this.drawerLayout = (DrawerLayout) finder.internalFindViewById(R.id.id_drawerLayout);
        // Only the item-click listener checks listView for null. The calls below use it directly,
        // so the layout must include android.R.id.list.
        if (this.listView != null) {
            this.listView.setOnItemClickListener(new ListItemClickDispatcher(this, 1));
        }
        FinanceFragment drawerFrag = (FinanceFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new MyFinanceClickListener(this, 0));
        titleView.setText("我的收支");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.search_normal);
        rightButton.setOnClickListener(new MyFinanceClickListener(this, 1));
        drawerLayout.setDrawerListener(new DrawerStateListener(this, 14));
        // While locked closed, the right drawer cannot be opened by a swipe; only code can open
        // it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // Pull-to-refresh and pull-to-load start disabled here. BillHelper.setAutoLoadAndNewList
        // then receives the list with true and supplies the list stored in financeRecords.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        financeRecords = BillHelper.setAutoLoadAndNewList(listView, true);
        adapter = new RecordListAdapter(this, 1);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 20));
        // search sends currentPage, so it is set to 1 first and the first request asks for page 1.
        currentPage = 1;
        search();
    }
}
