/*
 * Final subclass of BillCaseActivity that wires up its views. onCreate briefly makes its own
 * SelectListenerHub the shared instance while it registers itself and runs the parent's onCreate.
 * It then restores the previous instance and sets the case-list layout. Each setContentView
 * overload calls the parent and then notifies viewInjector. bindViews looks up the header, list,
 * drawer and empty views before handing off to setupViews, and a result with request code 1 and
 * RESULT_OK closes the screen.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListRowClickListener;
import androidx.drawerlayout.widget.DrawerLayout;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

public final class BillCaseActivity_ extends BillCaseActivity
    implements ViewFinder, ViewBinder
{
    public static final int defaultValue = 0;

    /**
     * Per-activity hub, swapped into SelectListenerHub.instance only for the span of the
     * registration and the parent's onCreate.
     */
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public BillCaseActivity_()
    {
        new HashMap<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK closes the screen; other codes, cancels and other
        // result codes leave it open, and no result is set for this screen's own caller.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            finish();
    }

    @Override
    public final void onCreate(Bundle onCreate)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(onCreate);
        // Restoring the saved instance keeps this activity's hub from staying the shared one after
        // creation.
        SelectListenerHub.instance = selectlistenerhub;
        setContentView(R.layout.activity_my_caselist);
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
        backButton = viewfinder.findView(R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(R.id.base_id_title);
        rightButton = (ImageView)viewfinder.findView(R.id.base_right_btn);
        TextView textview = (TextView)viewfinder.findView(R.id.base_right_txt);
        listView = (XListView)viewfinder.findView(android.R.id.list);
        drawerLayout = (DrawerLayout)viewfinder.findView(R.id.id_drawerLayout);
        emptyView = viewfinder.findView(R.id.emptyView);
        // Row clicks are wired only when the layout contains the list; the listener is built with
        // kind 4.
        if (listView != null)
            listView.setOnItemClickListener(new ListRowClickListener(this, 4));
        setupViews();
        // Set after setupViews returns, so it replaces any title text setupViews put there;
        // titleView is used without a null check, so the layout must contain base_id_title.
        titleView.setText("\u9009\u62e9\u6848\u4ef6");
    }
}
