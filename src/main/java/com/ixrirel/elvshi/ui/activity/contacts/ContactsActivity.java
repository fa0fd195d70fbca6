/*
 * Hosts the contacts home screen: a list whose header links to law-firm, customer and public
 * contact lists and offers a clear action, while the list body shows recent contacts read from the
 * local database. On each resume, the 30 most recently updated common contacts are queried and the
 * adapter is notified. Clearing deletes every row of that table and empties the in-memory list.
 * The sync methods convert a server response into the matching table type and, when the save
 * succeeds, post an EventBus event. ContactsActivity_ overrides refreshList, loadRecentContacts
 * and both sync methods to change where they run.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter2.MultiTypeListAdapter;
import app.callbacks.DialogClickHandler;

import com.j256.ormlite.dao.Dao;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.pojo.event.CustomerContactsSyncEvent;
import com.ixrirel.elvshi.pojo.event.LawFirmContactsSyncEvent;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;

import java.sql.SQLException;
import java.util.List;

import database.ContactDbHelper;

import org.greenrobot.eventbus.EventBus;


public class ContactsActivity extends BaseActivity implements View.OnClickListener {

    public static final int rootIndex = 0;

    public TextView titleText;

    public IconCenterEditText searchEdit;
    public ListView listView;
    public View backButton;
    public View clearRecentView;

    public MultiTypeListAdapter adapter;
    /**
     * Built in onCreate; if construction throws SQLException the error is only printed and the
     * field stays null.
     */
    public ContactDbHelper contactDao;
    public ContactDbHelper contactSyncHelper;

    /**
     * Replaced as a whole by loadRecentContacts; it starts as the empty list assigned in the
     * subclass's bindViews.
     */
    public List<CommonContacts> recentContacts;

    // Deletes all recent contacts and refreshes the list.
    public static void clearRecentContacts(ContactsActivity activity) {
        // A delete builder with no where clause removes every row of the common contacts table.
        // The in-memory list is cleared only after the delete succeeds, so on SQLException both
        // are left as they were.
        try {
            ((Dao) activity.contactDao.commonContactsDao).deleteBuilder().delete();
            activity.recentContacts.clear();
            activity.refreshList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    void refreshList() {
        adapter.notifyDataSetChanged();
    }

    void loadRecentContacts() {
        try {
            // Newest first by update_time and capped at 30 rows; on SQLException the old list is
            // kept and no refresh happens.
            recentContacts = ((Dao) contactDao.commonContactsDao).queryBuilder().orderBy("update_time", false).limit(Long.valueOf(30L)).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }
        refreshList();
    }

    void syncCustomerContacts(AppResponse response) {
        // The event is posted only when the response holds rows and saveCustomerContacts reports
        // success, so an empty reply posts nothing.
        List list = response.resultsToList(CustomerContacts.class);
        if (!list.isEmpty() && contactDao.saveCustomerContacts(list)) {
            EventBus.getDefault().post(new CustomerContactsSyncEvent());
        }
    }

    void syncLawFirmContacts(AppResponse response) {
        // Same rule as the customer sync: no rows or a failed save means no
        // LawFirmContactsSyncEvent.
        List list = response.resultsToList(LawFirmContacts.class);
        if (!list.isEmpty() && contactDao.saveLawFirmContacts(list)) {
            EventBus.getDefault().post(new LawFirmContactsSyncEvent());
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // text1 to text3 each pick a list screen to start; text4 shows a confirmation dialog and
        // returns early so no activity is started.
        switch (v.getId()) {
            case R.id.text1:
                intent = new Intent(this, LawFirmContactsListActivity_.class);
                break;
            case R.id.text2:
                intent = new Intent(this, CustomerContactsListActivity_.class);
                break;
            case R.id.text3:
                intent = new Intent(this, PublicContactsCategoryActivity_.class);
                break;
            case R.id.text4:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.notice).setMessage("确定清空常用联系人").setPositiveButton(R.string.ok, new DialogClickHandler(this, 7));
                builder.setNegativeButton(R.string.cancel, new DialogButtonListener(3));
                // With cancelable false, the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                builder.create().show();
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Two separate helpers are opened on this activity; both assignments sit in one try,
            // so a failure in the first leaves the second unset too.
            contactDao = new ContactDbHelper(this);
            contactSyncHelper = new ContactDbHelper(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume lets the list reflect database changes made while other
        // screens were in front.
        loadRecentContacts();
    }
}
