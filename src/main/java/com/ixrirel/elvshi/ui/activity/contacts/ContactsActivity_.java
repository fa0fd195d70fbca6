/*
 * Extends the contacts home screen with view binding and a change of where work runs. refreshList
 * is handed to UiTaskRunner, and loadRecentContacts and both sync methods are handed to
 * BackgroundTaskRunner, instead of running inline. The private superX methods reach the base-class
 * bodies, and the static callSuper helpers expose them outside the instance. During onCreate, this
 * instance's SelectListenerHub is installed as the global one, with this activity registered, only
 * while the base onCreate runs. Every setContentView variant then notifies that hub, and bindViews
 * finds the views, builds the list header and adapter, and starts the server syncs.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import app.task.BackgroundTaskRunner;
import app.task.UiTaskRunner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ListRowClickListener;

import app.adapter2.MultiTypeListAdapter;
import app.contacts.ui.ActionClickListener;
import app.contacts.ui.ContactsResponseRunnable;
import app.glide.ActivityInjectTask;
import app.order.tabs.SelectListenerHub;
import app.sync.PublicContactsSync;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;

import views.ViewBinder;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

public final class ContactsActivity_
        extends ContactsActivity
        implements ViewFinder, ViewBinder
{

    /**
     * Per-activity hub: it is the global SelectListenerHub.instance only during super.onCreate,
     * and it is notified after every setContentView call.
     */
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    public ContactsActivity_() {
        new HashMap<>();
    }

    // Entry points for the queued runnables to reach the base implementations.
    public static void callSuperRefreshList(ContactsActivity_ activity) {
        activity.superRefreshList();
    }

    public static void callSuperSyncLawFirmContacts(ContactsActivity_ activity, AppResponse response) {
        activity.superSyncLawFirmContacts(response);
    }

    public static void callSuperSyncCustomerContacts(ContactsActivity_ activity, AppResponse response) {
        activity.superSyncCustomerContacts(response);
    }

    public static void callSuperLoadRecentContacts(ContactsActivity_ activity) {
        activity.superLoadRecentContacts();
    }

    @Override
    public final void refreshList() {
        // Does not touch the adapter here; the runnable built with this activity is posted through
        // UiTaskRunner.
        UiTaskRunner.post(new androidx.activity.ContactListRefreshRunnable(this, 21));
    }

    @Override
    public final void loadRecentContacts() {
        // Because the query is only queued here, the base onResume returns before recent contacts
        // are read.
        BackgroundTaskRunner.execute(new ActivityInjectTask(this,1));
    }

    @Override
    public final void syncCustomerContacts(AppResponse response) {
        // Both syncs use the same runnable class and differ only in the last argument: 1 here, 0
        // in syncLawFirmContacts.
        BackgroundTaskRunner.execute(new ContactsResponseRunnable(this, response,1));
    }

    @Override
    public final void syncLawFirmContacts(AppResponse response) {
        BackgroundTaskRunner.execute(new ContactsResponseRunnable(this, response,0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Saves the current global hub and points the global at this activity's hub, with this
        // activity added, while the base onCreate runs. It then puts the previous hub back.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        // Called after the hub is restored; the setContentView override notifies viewInjector with
        // this activity.
        setContentView(R.layout.activity_contacts);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // Requires the layout to contain the back button, title and list, which are dereferenced
        // below without checks; only searchEdit and listView are null-checked before their
        // listeners are set.
        finder.findView(R.id.rootLayout);
        backButton = (View) finder.findView(R.id.base_id_back);
        titleText = (TextView) finder.findView(R.id.base_id_title);
        ImageView rightButton = (ImageView) finder.findView(R.id.base_right_btn);
        TextView rightText = (TextView) finder.findView(R.id.base_right_txt);
        searchEdit = (IconCenterEditText) finder.findView(R.id.searchEdit);
        listView = (ListView) finder.findView(android.R.id.list);
        if (searchEdit != null)
        {
            searchEdit.setOnClickListener(new ActionClickListener(this, 0));
        }
        if (listView != null)
        {
            listView.setOnItemClickListener(new ListRowClickListener(this, 6));
        }
        // Starts empty; loadRecentContacts replaces it with the query result later.
        recentContacts = new ArrayList();
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityFinishClickListener(this,1));
        titleText.setText("司法通讯录");
		View headerView = View.inflate(this, R.layout.list_header_contacts, null);
        // Guests do not see the law-firm entry (text1 and its divider line1). For them text1 gets
        // no click listener, so onClick never starts the law-firm list.
        if (AppGlobal.mUser.isGuestUser()) {
            headerView.findViewById(R.id.line1).setVisibility(View.GONE);
            headerView.findViewById(R.id.text1).setVisibility(View.GONE);
        } else {
            headerView.findViewById(R.id.text1).setOnClickListener(this);
        }
        headerView.findViewById(R.id.text2).setOnClickListener(this);
        headerView.findViewById(R.id.text3).setOnClickListener(this);
        clearRecentView = headerView.findViewById(R.id.text4);
        clearRecentView.setOnClickListener(this);

        // The header is added before setAdapter and marked not selectable, which keeps it out of
        // item selection.
        listView.addHeaderView(headerView, null, false);
        adapter = new MultiTypeListAdapter(this, 4);
        listView.setAdapter(adapter);
        if (!AppGlobal.mUser.isGuestUser()) {
            // Each request sends the stored last-update time of its own table from contactDao. The
            // law-firm list is requested only for non-guest users; the customer list and the
            // public category sync run for everyone.
            AppRequest request = new AppRequest.Build("PhoneBook/GetLawyerPhoneList").addParam("Time", contactDao.getLawFirmUpdateTime()).create();
            new HttpJsonFuture.Builder(this).setData(request).setListener(new ContactsResponseListener(this, 0)).execute();
        }
        AppRequest request = new AppRequest.Build("PhoneBook/GetCustomerList").addParam("Time", contactDao.getCustomerUpdateTime()).create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new ContactsResponseListener(this, 1)).execute();
		PublicContactsSync.getInstance(this).syncCategories();
    }

    private void superRefreshList() {
        super.refreshList();
    }

    private void superSyncLawFirmContacts(AppResponse response) {
        super.syncLawFirmContacts(response);
    }

    private void superSyncCustomerContacts(AppResponse response) {
        super.syncCustomerContacts(response);
    }

    private void superLoadRecentContacts() {
        super.loadRecentContacts();
    }
}
