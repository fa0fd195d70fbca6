/*
 * Final subclass of MyBillListActivity that binds the bill list screen. onCreate registers with
 * viewInjector while it is briefly the shared SelectListenerHub instance, runs the parent's
 * onCreate, restores the previous instance and sets the bill list layout. Each setContentView
 * overload notifies the hub after the parent call. bindViews looks up the header, list and drawer
 * views and then calls initViews.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

public final class MyBillListActivity_ extends MyBillListActivity
    implements ViewFinder, ViewBinder
{
    public static final int defaultValue = 0;

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public MyBillListActivity_()
    {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle onCreate)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(onCreate);
        // Restored before setContentView, so only the parent's onCreate runs with viewInjector as
        // the shared instance.
        SelectListenerHub.instance = selectlistenerhub;
        setContentView(R.layout.activity_bill_list);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        menuButton = viewfinder.findView(R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(R.id.base_id_title);
        searchButton = (ImageView)viewfinder.findView(R.id.base_right_btn);
        TextView textview = (TextView)viewfinder.findView(R.id.base_right_txt);
        listView = (XListView)viewfinder.findView(android.R.id.list);
        drawerLayout = (DrawerLayout)viewfinder.findView(R.id.id_drawerLayout);
        // Item clicks are wired only when the layout has the list view.
        if (listView != null)
        {
            listView.setOnItemClickListener(new BillItemClickListener(this, 0));
            listView.setOnItemClickListener(new BillItemClickListener(this, 1));
        }
        // Runs after every view field above is assigned, so initViews can use them.
        initViews();
    }
}
