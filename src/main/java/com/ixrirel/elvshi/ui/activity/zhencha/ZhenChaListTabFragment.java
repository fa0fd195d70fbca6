/*
 * Wires views into the list fragment through the annotations view-injection pattern. onCreate
 * registers this fragment with its own notifier, onViewCreated fires it, and onViewChanged looks
 * views up by id through rootView. The first time a given content view is seen, it is tagged and
 * the list, adapter and listeners are set up before page 1 is requested. A result with request
 * code 2 and RESULT_OK reloads the list with the current filters.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.caseclick.ListItemClickDispatcher;
import app.ui.caseclick.RecordListAdapter;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;
import app.contacts.ui.ActionClickListener;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZhenChaListTabFragment extends ZhenChaListFragment implements HasViews, OnViewChangedListener {

	public final OnViewChangedNotifier fragmentInjector
			= new OnViewChangedNotifier();
	
	public ZhenChaListTabFragment() {
		new HashMap<>();
	}
	
	@Override
	public void onViewChanged(HasViews finder) {
		// Views are found through internalFindViewById, so this works only after onCreateView has
		// set rootView.
		listView = (XListView) finder.internalFindViewById(android.R.id.list);

		View addBtn = finder.internalFindViewById(R.id.addBtn);
		if (addBtn != null) {
			addBtn.setOnClickListener(new ActionClickListener(this, 29));
		}
		
		if (listView != null) {
			listView.setOnItemClickListener(new ListItemClickDispatcher(this, 5));
		}
		
		// The tag marks a content view that is already set up. Because the base class reuses
		// contentView across view recreation, setup and the first request happen once per content
		// view.
		if (contentView.getTag() == null) {
			contentView.setTag(new Object());
			activity = (ZhenChaListActivity) getActivity();
			listView.setPullRefreshEnable(false);
			listView.setPullLoadEnable(false);
			items = BillHelper.setAutoLoadAndNewList(listView, true);
			adapter = new RecordListAdapter(this, 5);
			listView.setAdapter(adapter);
			listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 26));
			// Starting at page 1 matches search, which also resets to page 1 before requesting.
			page = 1;
			requestPage();
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This fires onViewChanged for the listener registered in onCreate, which needs the view
		// hierarchy to already exist.
		fragmentInjector.notifyViewChanged(this);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing rootView makes internalFindViewById return null until a new view is created.
		rootView = null;
		listView = null;
	}

	public View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView takes the view returned by the base class, which is its cached contentView, so
		// all lookups search that view.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.fragment_jiancha_list, container, false);
		}
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static current OnViewChangedNotifier is replaced only for the duration of super.onCreate, then restored
		// to its prior value.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(fragmentInjector);
		// Registration happens while fragmentInjector is current, so this fragment is the one
		// notified from onViewCreated.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View internalFindViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			// search is called with no arguments, so the stored filters are kept and the list
			// restarts from page 1.
			search();
		}
	}

}
