/*
 * Concrete bill-list activity that binds the layout's views into AllBillListActivity's fields and
 * reloads the list when a bill detail reports a change. onCreate points SelectListenerHub.instance
 * at this activity's own hub and registers itself while super.onCreate runs, then restores the
 * previous hub and sets the layout. Each setContentView variant notifies the hub's listeners once
 * the content is in place. bindViews fills the fields and finishes with initViews.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

import java.util.HashMap;

public final class AllBillListActivity_
    extends AllBillListActivity
    implements ViewFinder, ViewBinder
{

    public final static int ZERO = 0;
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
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

    public AllBillListActivity_() {
        new HashMap<Class<?> , Object>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1):
                // The detail screen is started with request 1 by openBillDetail. Result 101 or 102
                // restarts paging at page 1 with an emptied list and a new search, and any other
                // result leaves the list as it is.
                if ((resultCode == 102)||(resultCode == 101)) {
                    pageIndex = 1;
                    bills.clear();
                    adapter.notifyDataSetChanged();
                    doSearch();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        // The swap lasts only for super.onCreate, and the old instance is put back right after, so
        // any previously installed hub is not lost.
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_bill_list);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // These fields stay null until the layout is set, and listView is null-checked before
        // listeners are attached.
        this.menuButton = finder.findView(R.id.base_id_back);
        titleView = ((TextView) finder.findView(R.id.base_id_title));
        searchButton = ((ImageView) finder.findView(R.id.base_right_btn));
        TextView rightText = ((TextView) finder.findView(R.id.base_right_txt));
        listView = ((XListView) finder.findView(android.R.id.list));
        drawerLayout = ((DrawerLayout) finder.findView(R.id.id_drawerLayout));
        if (listView!= null) {
            listView.setOnItemClickListener(new ListItemClickListener(AllBillListActivity_.this, 0));
            listView.setOnItemClickListener(new ListItemClickListener(AllBillListActivity_.this, 1));
        }
        initViews();
    }

}
