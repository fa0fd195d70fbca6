/*
 * Customer contacts list, grouped by first character in a pinned-header expandable list with a
 * letter sidebar and a search box. loadContacts reads the non-deleted contacts from the local
 * database, sorted by lower-cased en_name. Then, on the main thread, filterContacts rebuilds
 * groupKeys and groupedContacts, matched by index, and refreshList redraws the list. A
 * CustomerContactsSyncEvent on the event bus triggers a reload. A search filters locally and, if
 * nothing matches, asks the server to analyse the keyword; tapping a contact opens its detail
 * screen.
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

import com.android.agnetty.utils.LogUtil;
import com.android.agnetty.utils.StringUtil;
import com.j256.ormlite.dao.Dao;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.event.CustomerContactsSyncEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;
import com.ixrirel.elvshi.ui.view.SideBar;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderExpandableListView;

import sidebar.OnTouchingLetterChangedListener;

import header.OnHeaderUpdateListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.contacts.ui.RecordListAdapter;

public class CustomerContactsListActivity extends BaseActivity 
		implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
                OnHeaderUpdateListener, OnTouchingLetterChangedListener, TextWatcher 	{
	
	public View backButton;
	
	public TextView titleView;

	public IconCenterEditText searchEdit;

	public PinnedHeaderExpandableListView listView;

	public TextView dialogView;

	public SideBar sideBar;

	public View searchResultLayout;

	public View emptyResultLayout;

	public RecordListAdapter adapter;
	public ArrayList<String> groupKeys;
	public ArrayList<List<CustomerContacts>> groupedContacts;
	public List<CustomerContacts> contactList = new ArrayList<CustomerContacts>();

	public static final int defaultMode = 0;

	@Override
	public final void onTouchingLetterChanged(String s) {
		// Jumps to the group whose key equals the touched letter. A letter with no group, such as
		// B when the keys are [A, C], does nothing unless it contains #, which scrolls to the top.
		int position = groupKeys.indexOf(s);
		if (position != -1) {
			listView.setSelectedGroup(position);
		} else if (s.contains("#")) {
			listView.setSelection(0);
		}
	}

	@Override
	public final View getPinnedHeader() {
		// Inflated with no parent, so the layout params are set by hand: full width, wrapped
		// height.
		View groupView = getLayoutInflater().inflate(
				R.layout.group_contacts_list, null);
		groupView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
		return groupView;
	}

	@Override
	public final void updatePinnedHeader(View header, int firstVisibleGroupPos) {
		LogUtil.d("updatePinnedHeader firstVisibleGroupPos:"
				+ firstVisibleGroupPos);
		// Shows the key of the first visible group. With no groups or a negative position the
		// header is hidden, and a null key leaves its visibility as it was. The cast needs the
		// inflated header root to be a TextView.
		if (firstVisibleGroupPos >= 0 && !groupKeys.isEmpty()) {
			String key = (String) adapter.getGroup(firstVisibleGroupPos);

			if (key != null) {
				header.setVisibility(View.VISIBLE);
				((TextView) header).setText(key);
			}
		} else {
			header.setVisibility(View.GONE);
		}
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// The contact goes to the detail screen as a serializable extra under the key that screen
		// reads; a negative request code means no result comes back.
		CustomerContacts customerContacts = (CustomerContacts) adapter.getChild(groupPosition, childPosition);

		Intent intent = new Intent(this, CustomerContacterActivity_.class);
		intent.putExtra("customerContactsItem", customerContacts);
		startActivityForResult(intent, -1, null);
		return true;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning true consumes group clicks, so groups stay as refreshList expanded them and
		// cannot be collapsed by tapping.
		return true;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Registered for the activity's lifetime and unregistered in onDestroy before the base
		// teardown.
		EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
		EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
	
	@Subscribe
	public void onEvent(CustomerContactsSyncEvent event) {
		// With the default thread mode this runs on the posting thread.
		loadContacts();
	}
	
	void loadContacts() {
		Dao<CustomerContacts, Integer> dao;
		try {
			DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
			dbHelper.getPublicContactsDao();
			dbHelper.getLawFirmContactsDao();
			if (dbHelper.customerContactsDao == null) {
				dbHelper.customerContactsDao = dbHelper.getDao(CustomerContacts.class);
			}
			dao = dbHelper.customerContactsDao;
			dbHelper.getCommonContactsDao();
		} catch (SQLException e) {
			e.printStackTrace();
			return;
		}
		try {
			// Only rows with is_delete 0 are read, ordered case-insensitively by en_name. On
			// either failure, contactList and the groups keep their earlier contents.
			contactList = dao.queryBuilder().orderByRaw("LOWER(en_name) ASC").where().eq("is_delete", 0).query();
		} catch (SQLException e) {
			e.printStackTrace();
			return;
		}

		// The groups that the adapter reads are rebuilt on the main thread.
		runOnUiThread(() -> {
			filterContacts();
			refreshList();
		});
	}
	
	void refreshList() {
		searchResultLayout.setVisibility(View.VISIBLE);
		emptyResultLayout.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		for (int i = 0; i < groupKeys.size(); i++) {
			listView.expandGroup(i);
		}

		if (groupKeys.isEmpty()) {
			listView.refreshHeader();
		}
	}
	
	public final void filterContacts(String... keywords) {
		groupKeys.clear();
		groupedContacts.clear();
		// Both lists were just cleared, and groups appear in order of first occurrence with unique
		// keys: first characters x, y, x give keys [x, y], with the third contact appended to
		// group 0.
		for (CustomerContacts commonContacts : contactList) {
			if (commonContacts.checkKeywords(keywords)) {
				String key = commonContacts.getFirstChar();
				int groupPos = groupKeys.indexOf(key);
				if (groupPos < 0) {
					groupKeys.add(key);
					List<CustomerContacts> list = new ArrayList<CustomerContacts>();
					list.add(commonContacts);
					groupedContacts.add(list);
				} else {
					groupedContacts.get(groupPos).add(commonContacts);
				}
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only clearing the box resets the list to the full set; non-empty text is filtered by
		// handleViewClick instead.
		if (StringUtil.isEmpty(s.toString())) {
			filterContacts();
			refreshList();
		}
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	public static void handleViewClick(CustomerContactsListActivity activity) {
		// Filtering with the typed keyword runs before the emptiness check, so groupKeys reflects
		// this keyword when deciding on the server request.
		String keyword = AaseActivity.getTextString(activity.searchEdit);
		activity.filterContacts(keyword);
		activity.refreshList();
		// No local match: ask the server to analyse the keyword
		if (activity.groupKeys.isEmpty()) {
			AppRequest ar = new AppRequest.Build("PhoneBook/GetAnalysis")
					.addParam("Text", keyword).create();
			activity.showProgress();
			new HttpJsonFuture.Builder(activity).setData(ar)
					.setListener(new ActivityResponseListener(activity, 0)).execute();
		}
	}
	
}
