/*
 * Sets up the notice list screen. onCreate registers the activity with its SelectListenerHub and
 * inflates activity_notice_list, and each setContentView overload hands the activity to that hub.
 * bindViews finds the header views and the XListView, attaches a row click listener and calls
 * initViews. initViews enables pull-down refresh, creates the item list and adapter, sets a
 * PagedListRefreshListener, then loads page 1.
 */
package com.ixrirel.elvshi.ui.activity.notice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.PagedListRefreshListener;
import androidx.appcompat.widget.ListRowClickListener;

import app.adapter2.ViewTypeListAdapter;
import app.casedetail2.ActivityClickListener;
import app.order.tabs.SelectListenerHub;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

public final class NoticeListActivity_ extends NoticeListActivity
    implements ViewFinder, ViewBinder
{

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

    public NoticeListActivity_() {
        new HashMap<>();
    }

    private void init_(Bundle savedInstanceState) {
        SelectListenerHub.addListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous static hub is saved and restored after super.onCreate, so init_ registers
        // the activity while this injector is current.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_notice_list);
    }

    @Override
    public final void bindViews(ViewFinder hasViews) {
        titleView = ((TextView) hasViews.findView(R.id.base_id_title));
        backButton = ((View) hasViews.findView(R.id.base_id_back));
        ImageView rightButton = (ImageView) hasViews.findView(R.id.base_right_btn);
        TextView rightText = (TextView) hasViews.findView(R.id.base_right_txt);
        listView = ((XListView) hasViews.findView(android.R.id.list));

        // The row click listener is attached only when the layout has the list view, but initViews
        // still uses listView without a check.
        if (listView != null) {
            listView.setOnItemClickListener(new ListRowClickListener(NoticeListActivity_.this, 22));
        }

        initViews();
    }

    public void initViews() {
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 7));
        titleView.setText("公告通知");

        // Pull-down refresh is on and pull-up load is off. BillHelper.setAutoLoadAndNewList
        // configures the list and returns the list that is kept in items.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        items = BillHelper.setAutoLoadAndNewList(listView, true);
        adapter = new ViewTypeListAdapter(this, 18);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new PagedListRefreshListener(this, 18));


        // Paging starts at 1, so the first request fetches the first page. Later refreshes come
        // through the PagedListRefreshListener set above.
        page = 1;
        loadNotices();

    }


}
