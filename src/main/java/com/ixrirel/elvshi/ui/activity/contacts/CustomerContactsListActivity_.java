/*
 * Concrete customer contacts list that moves the base loading work off the main thread:
 * loadContacts runs the base queries through BackgroundTaskRunner, and refreshList defers the base
 * redraw through UiTaskRunner. onCreate installs the per-instance hub around the base onCreate,
 * then sets the layout, whose setContentView notifies the hub. bindViews finds the views, creates
 * the group lists and adapter, and wires the list, sidebar and search listeners. Only then does it
 * start loading.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ContactListScrollListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;
import com.ixrirel.elvshi.ui.view.SideBar;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderExpandableListView;

import app.task.ActivityResultDispatcher;

import app.contacts.ui.ListItemClickListener;

import app.order.tabs.SelectListenerHub;

import app.contacts.ui.RecordListAdapter;

import app.task.UiTaskRunner;
import app.task.BackgroundTaskRunner;

import views.ViewBinder;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

public final class CustomerContactsListActivity_ extends CustomerContactsListActivity
    implements ViewFinder, ViewBinder
{

    /**
     * Static hub during super.onCreate, notified after each setContentView overload.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public CustomerContactsListActivity_()
    {
        new HashMap<>();
    }

    // Refresh the list on the main thread
    @Override
    public final void refreshList()
    {
        // The base refreshList runs in a later main-thread task even when called on the main
        // thread, and both the base loadContacts and handleViewClick end up here.
        // handleViewClick's emptiness check is unaffected, because filterContacts has already
        // updated groupKeys synchronously.
        UiTaskRunner.post(() -> CustomerContactsListActivity_.super.refreshList());
    }

    /**
     * Entry point for ActivityInjectTask kind 2: runs the base loadContacts on the calling thread.
     */
    public static void runBackgroundTask(CustomerContactsListActivity_ activity)
    {
        activity.superLoadContacts();
    }

    /**
     * A static method cannot call super, so this private helper does. It reaches the base
     * loadContacts directly, bypassing the background override, so the queries run on the caller's
     * thread.
     */
    private void superLoadContacts()
    {
        super.loadContacts();
    }

    // Load the contacts off the main thread
    @Override
    public final void loadContacts()
    {
        // The database queries run on a background thread; filterContacts and refreshList then
        // return to the main thread.
        BackgroundTaskRunner.execute(() -> CustomerContactsListActivity_.super.loadContacts());
    }

    /**
     * Unlike the detail screens, no extras are read before super.onCreate; the hub is restored
     * before the layout is set.
     */
    @Override
    public final void onCreate(Bundle bundle)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
        setContentView(R.layout.activity_contacts_customer_list);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        backButton = viewfinder.findView(R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(R.id.base_id_title);
        ImageView imageview = (ImageView)viewfinder.findView(R.id.base_right_btn);
        TextView textview = (TextView)viewfinder.findView(R.id.base_right_txt);
        searchEdit = (IconCenterEditText)viewfinder.findView(R.id.searchEdit);
        listView = (PinnedHeaderExpandableListView)viewfinder.findView(0x1020004);
        dialogView = (TextView)viewfinder.findView(R.id.friend_dialog);
        sideBar = (SideBar)viewfinder.findView(R.id.friend_sidebar);
        searchResultLayout = viewfinder.findView(R.id.search_result_layout);
        emptyResultLayout = viewfinder.findView(R.id.empty_result_layout);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityFinishClickListener(this, 5));
        titleView.setText("\u5BA2\u6237\u901A\u8BAF\u5F55");
        searchEdit.setHint("\u8BF7\u8F93\u5165\u5BA2\u6237\u540D/\u8054\u7CFB\u4EBA/\u8D1F\u8D23\u4EBA");
        // The group lists and adapter are created before loadContacts and before the listeners
        // that read groupKeys are attached, because filterContacts, updatePinnedHeader and
        // onTouchingLetterChanged all dereference them.
        groupKeys = new ArrayList<>();
        groupedContacts = new ArrayList<>();
        adapter = new RecordListAdapter(this, 0);
        listView.setAdapter(adapter);
        listView.setOnHeaderUpdateListener(this);
        listView.setOnChildClickListener(this);
        listView.setOnItemClickListener(new ListItemClickListener(1));
        listView.setGroupClickListener(this);
        listView.setOnScrollListener(new ContactListScrollListener(this, 1));
        sideBar.setTextView(dialogView);
        sideBar.setOnTouchingLetterChangedListener(this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnSearchClickListener(new ActivityResultDispatcher(this, 12));
        // Called last, after every view that refreshList touches is bound; the call goes through
        // the background override.
        loadContacts();
    }


}
