/*
 * Base logic for the alphabetical law-firm contact list. loadContacts reads the non-deleted
 * contacts sorted by lowercase English name. filterContacts splits them into groups keyed by first
 * character, stored in two parallel lists that the adapter reads, and refreshList redraws the list
 * and expands every group. Search text, side-bar touches and sync events all feed back into this
 * path, and tapping a child opens the detail screen with that contact. The subclass must create
 * the views, the adapter and the group lists before anything loads. EventBus registration lasts
 * from onCreate to onDestroy.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.contacts.ui.RecordListAdapter;

import com.android.agnetty.utils.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.pojo.event.LawFirmContactsSyncEvent;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;
import com.ixrirel.elvshi.ui.view.SideBar;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderExpandableListView;

import header.OnHeaderUpdateListener;

import sidebar.OnTouchingLetterChangedListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LawFirmContactsListActivity extends BaseActivity
        implements
        ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener,
        OnHeaderUpdateListener,
        OnTouchingLetterChangedListener,
        TextWatcher {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Full, unfiltered result of the last successful load. It is replaced as a whole on each
     * reload, and every filter pass starts from it.
     */
    public List contactList = new ArrayList();
    /**
     * groupTitles.get(i) is the key for groupedContacts.get(i). Both lists are cleared and rebuilt
     * together so their indices stay aligned for the adapter, the pinned header and the side bar.
     */
    public ArrayList<String> groupTitles;
    public ArrayList<List<LawFirmContacts>> groupedContacts;

    public RecordListAdapter adapter;

    public View backButton;

    public TextView titleView;

    public IconCenterEditText searchEdit;

    public PinnedHeaderExpandableListView listView;

    public TextView dialogView;//触摸SideBar时居中出现的提示框
    public SideBar sideBar;//右侧的字母导航序列

    /**
     * If the DAO setup or the query fails, the method returns early and contactList (empty until
     * the first load) and the list keep their previous contents.
     */
    void loadContacts() {
        Dao contactsDao;
        try {
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
            dbHelper.getPublicContactsDao();
            contactsDao = dbHelper.getLawFirmContactsDao();
            if (dbHelper.customerContactsDao == null) {
                dbHelper.customerContactsDao = dbHelper.getDao(CustomerContacts.class);
            }
            dbHelper.getCommonContactsDao();
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }

        try {
            // Because filterContacts adds a group title the first time it meets a key, sorting
            // here by LOWER(en_name) also fixes the order of the groups and of the contacts within
            // each group.
            contactList = contactsDao.queryBuilder().orderByRaw("LOWER(en_name) ASC")
                    .where().eq("is_delete", 0)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }
        // The groups that the adapter reads are rebuilt on the main thread.
        runOnUiThread(() -> {
            filterContacts(null);
            refreshList();
        });
    }

    void refreshList() {
        adapter.notifyDataSetChanged();
        // Every group is re-expanded after each refresh. onGroupClick consumes group taps, so this
        // is the only way groups open.
        for (int i = 0; i < groupTitles.size(); i++) {
            listView.expandGroup(i);
        }
        // No expansion happens for an empty list, so the header is refreshed explicitly;
        // updatePinnedHeader hides it when groupTitles is empty.
        if (groupTitles.isEmpty()) {
            listView.refreshHeader();
        }
    }

    /**
     * Regroups contactList by getFirstChar, keeping only the items that pass checkKeyword.
     * Example: sorted items with keys A, A, B give groupTitles [A, B] and groupedContacts [[first,
     * second], [third]]. The indexOf lookup is linear in the number of groups.
     */
    public final void filterContacts(String keyword) {
        groupTitles.clear();
        groupedContacts.clear();
        for (LawFirmContacts item : (List<LawFirmContacts>) contactList) {
            if (!item.checkKeyword(keyword)) {
                continue;
            }
            String key = item.getFirstChar();
            int index = groupTitles.indexOf(key);
            List<LawFirmContacts> within;
            if (index < 0) {
                groupTitles.add(key);
                within = new ArrayList<>();
                groupedContacts.add(within);
                within.add(item);
            } else {
                within = groupedContacts.get(index);
                within.add(item);
            }
        }
    }

    //---ExpandableListView.OnGroupClickListener
    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true marks the click as handled, so groups cannot be collapsed.
        return true;
    }

    //---ExpandableListView.OnChildClickListener
    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        LawFirmContacts item = (LawFirmContacts) adapter.getChild(groupPosition, childPosition);
        // The contact is passed as a Serializable extra under the key that the detail screen reads
        // in onCreate and setIntent.
        Intent intent = new Intent(this, LawFirmContacterActivity_.class);
        intent.putExtra("lawFirmContactsItem", item);
        // A negative request code means no result is delivered back to onActivityResult.
        startActivityForResult(intent, -1, null);
        return true;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        int index = groupTitles.indexOf(s);
        LogUtil.d("onTouchingLetterChanged   s:" + s + "    position:" + index);
        //如果触摸SideBar后列表中能找到匹配的item，则让ExpandableListView显示对应的item
        //否则判断s若是"#",表示触摸了导航栏中的"#",则让ExpandableListView直接滑到顶部
        if (index != -1) {
            listView.setSelectedGroup(index);
        } else if (s.contains("#")) {
            listView.setSelection(0);
        }
    }

    //---TextWatcher
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke regroups the full contactList from scratch, so deleting text brings back
        // contacts that an earlier filter removed.
        filterContacts(s.toString());
        refreshList();
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    // Pinned group header view
    @Override
    public final View getPinnedHeader() {
        // Inflated without a parent, so match_parent width (-1) and wrap_content height (-2) are
        // set explicitly.
        View view = getLayoutInflater().inflate(R.layout.group_contacts_list, null);
        view.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        return view;
    }

    @Override
    public final void updatePinnedHeader(View header, int position) {
        LogUtil.d("updatePinnedHeader firstVisibleGroupPos:" + position);
        // Hides the header when no group is visible or the list is empty. A null title leaves the
        // header as it was.
        if (position < 0 || groupTitles.isEmpty()) {
            header.setVisibility(View.GONE);
            return;
        }
        String title = (String) adapter.getGroup(position);
        if (title != null) {
            header.setVisibility(View.VISIBLE);
            ((TextView) header).setText(title);
        }
    }

    @Subscribe
    public void onEvent(LawFirmContactsSyncEvent event) {
        // Each sync event reloads the data from the database and regroups it.
        loadContacts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super.onDestroy, so no sync event can reach an activity that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
