/*
 * Concrete law-firm contact list screen. onCreate briefly swaps in its own listener hub and then
 * sets the layout. bindViews creates the group lists and the adapter, wires the list, side-bar and
 * search listeners, and starts the first load. loadContacts is overridden to run on a background
 * runner and refreshList to be posted to the UI runner. The static helpers and the private bridges
 * let that scheduled work reach the base implementations.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import app.task.BackgroundTaskRunner;
import app.task.UiTaskRunner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ContactListScrollListener;

import app.contacts.ui.ListItemClickListener;
import app.contacts.ui.RecordListAdapter;
import app.glide.ActivityInjectTask;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;
import com.ixrirel.elvshi.ui.view.SideBar;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderExpandableListView;

import views.ViewBinder;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

import callbacks.RequestCode;

public final class LawFirmContactsListActivity_ extends LawFirmContactsListActivity implements ViewFinder, ViewBinder {

    /**
     * This activity's own hub. All three setContentView variants notify it after the layout is
     * set.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        this.injector.notifyListeners(this);
    }

    public LawFirmContactsListActivity_() {
        new HashMap<>();
    }

    // Run the base implementations from the scheduled tasks
    public static void callRefreshList(LawFirmContactsListActivity_ activity) {
        // Goes through a private bridge because super.refreshList can only be called from inside
        // the subclass. Calling refreshList here would just post again.
        activity.superRefreshList();
    }

    public static void callLoadContacts(LawFirmContactsListActivity_ activity) {
        activity.superLoadContacts();
    }

    @Override
    public final void refreshList() {
        // The base refresh runs later on the UI thread. Callers such as onTextChanged and the base
        // load's runOnUiThread block therefore redraw asynchronously.
        UiTaskRunner.post(new androidx.activity.ContactListRefreshRunnable(this, 23));
    }

    @Override
    public final void loadContacts() {
        // Moves the database query off the main thread. The base loadContacts then hands grouping
        // and refreshing back with runOnUiThread.
        BackgroundTaskRunner.execute(new ActivityInjectTask(this, 3));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Same hub swap as the detail screen: the injector is the global instance only during
        // addListener and super.onCreate, and the saved hub is restored afterward.
        SelectListenerHub outlistener = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = outlistener;
        setContentView(R.layout.activity_contacts_list);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        this.backButton = viewFinder.findView(R.id.base_id_back);
        this.titleView = (TextView) viewFinder.findView(R.id.base_id_title);
        ImageView imageView = (ImageView) viewFinder.findView(R.id.base_right_btn);
        TextView textView = (TextView) viewFinder.findView(R.id.base_right_txt);
        this.searchEdit = (IconCenterEditText) viewFinder.findView(R.id.searchEdit);
        this.listView = (PinnedHeaderExpandableListView) viewFinder.findView(android.R.id.list);
        this.dialogView = (TextView) viewFinder.findView(R.id.friend_dialog);
        this.sideBar = (SideBar) viewFinder.findView(R.id.friend_sidebar);
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new ActivityFinishClickListener(this, 7));
        this.titleView.setText("律所通讯录");
        this.searchEdit.setHint("请输入姓名");
        // The lists and the adapter must exist before the first load and before any text, letter
        // or header callback, because the base methods use them without null checks.
        this.groupTitles = new ArrayList<>();
        this.groupedContacts = new ArrayList<>();
        this.adapter = new RecordListAdapter(this, 1);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnHeaderUpdateListener(this);
        this.listView.setOnChildClickListener(this);
        this.listView.setOnItemClickListener(new ListItemClickListener(2));
        this.listView.setGroupClickListener(this);
        this.listView.setOnScrollListener(new ContactListScrollListener(this, 2));
        this.sideBar.setTextView(this.dialogView);
        this.sideBar.setOnTouchingLetterChangedListener(this);
        this.searchEdit.addTextChangedListener(this);
        this.searchEdit.setOnSearchClickListener(new RequestCode(24));
        // Started last, after every view and listener is wired, so the results have a list to land
        // in.
        loadContacts();
    }

    private void superRefreshList() {
        super.refreshList();
    }

    private void superLoadContacts() {
        super.loadContacts();
    }
}
