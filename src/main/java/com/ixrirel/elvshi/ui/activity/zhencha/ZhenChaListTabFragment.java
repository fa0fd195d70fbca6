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

public final class ZhenChaListTabFragment extends ZhenChaListFragment implements cb.a_2, cb.b_2 {

	public final q8.h_2 fragmentInjector
			= new q8.h_2();
	
	public ZhenChaListTabFragment() {
		new HashMap<>();
	}
	
	/**
	 * Binds views after creation. The contentView tag marks first-time setup, so the adapter, list
	 * state and first request run only once even when views are bound again.
	 */
	@Override
	public void p(cb.a_2 finder) {
		listView = (XListView) finder.n(android.R.id.list);

		View addBtn = finder.n(R.id.addBtn);
		if (addBtn != null) {
			addBtn.setOnClickListener(new ActionClickListener(this, 29));
		}
		
		if (listView != null) {
			listView.setOnItemClickListener(new ListItemClickDispatcher(this, 5));
		}
		
		if (contentView.getTag() == null) {
			contentView.setTag(new Object());
			activity = (ZhenChaListActivity) getActivity();
			listView.setPullRefreshEnable(false);
			listView.setPullLoadEnable(false);
			items = BillHelper.setAutoLoadAndNewList(listView, true);
			adapter = new RecordListAdapter(this, 5);
			listView.setAdapter(adapter);
			listView.setXListViewListener(new androidx.appcompat.app.g_2(this, 26));
			page = 1;
			requestPage();
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		fragmentInjector.a(this);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing these makes n return null until a new view exists.
		rootView = null;
		listView = null;
	}

	public View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.fragment_jiancha_list, container, false);
		}
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static q8.h_2.c is replaced only for the duration of super.onCreate, then restored
		// to its prior value.
		q8.h_2 previousNotifier = q8.h_2.c;
		q8.h_2.c = fragmentInjector;
		q8.h_2.b(this);
		super.onCreate(savedInstanceState);
		q8.h_2.c = previousNotifier;
	}

	@Override
	public View n(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 with RESULT_OK reloads from page 1, keeping the current filters.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			search();
		}
	}

}
