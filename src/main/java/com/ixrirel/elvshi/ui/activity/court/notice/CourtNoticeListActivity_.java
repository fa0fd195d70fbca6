/*
 * Wires the court notice list screen: it sets the layout, binds the header, tabs, list, empty view
 * and drawer, attaches their listeners, and loads page 1. The header gives back, add and search
 * actions through ListClickListener. List paging and refresh go through PagedListRefreshListener,
 * and row taps go through ListRowClickListener. A request code 1 result of RESULT_OK runs search
 * again with the current filters. The setContentView overrides notify this instance's
 * SelectListenerHub.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ListRowClickListener;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import app.adapter2.DrawerStateListener;
import app.adapter2.ViewTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class CourtNoticeListActivity_ extends CourtNoticeListActivity
	implements ViewFinder, ViewBinder {

	public CourtNoticeListActivity_() {
		new HashMap<>();
	}

	public final SelectListenerHub injector = new SelectListenerHub();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// This activity's injector is the shared hub instance only during super.onCreate; the
		// previous instance is restored right after.
		SelectListenerHub previous = SelectListenerHub.instance;
		SelectListenerHub.instance = injector;
		SelectListenerHub.addListener(this);
		super.onCreate(savedInstanceState);
		SelectListenerHub.instance = previous;
		setContentView(R.layout.activity_court_notice);
	}

	@Override
	public final void bindViews(ViewFinder finder) {
		backButton = finder.findView(R.id.base_id_back);
		titleView = (TextView) finder.findView(R.id.base_id_title);
		rightButton = (ImageView) finder.findView(R.id.base_right_btn);
		rightTextView = (TextView) finder.findView(R.id.base_right_txt);
		tabs = (RadioGroup) finder.findView(R.id.tabs);
		RadioButton tabBar1 = (RadioButton) finder.findView(R.id.button1);
		RadioButton tabBar2 = (RadioButton) finder.findView(R.id.button2);
		listView = (XListView) finder.findView(android.R.id.list);
		emptyView = finder.findView(R.id.emptyView);
		drawerLayout = (DrawerLayout) finder.findView(R.id.id_drawerLayout);
		AdapterView adapterview = listView;
		if (adapterview != null)
			adapterview.setOnItemClickListener(new ListRowClickListener(this, 14));

		CourtNoticeFragment menuFragment = (CourtNoticeFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ListClickListener(this, 0));
		titleView.setText("法院/法庭提醒");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.mipmap.add_btn);
		rightButton.setOnClickListener(new ListClickListener(this, 1));
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText("");
		rightTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_normal, 0, 0, 0);
		rightTextView.setOnClickListener(new ListClickListener(this, 2));
		tabs.setOnCheckedChangeListener(new TabCheckedListener(this, 2));
		drawerLayout.setDrawerListener(new DrawerStateListener(this, 6));
		// Locked closed, the right drawer cannot be opened by a swipe and can only be opened from
		// code, such as by a click listener.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
		listView.setEmptyView(emptyView);
		listView.setPullRefreshEnable(true);
		// Load-more starts off and pull-to-refresh starts on; items is the list returned by
		// BillHelper for this list view, and the adapter shows it.
		listView.setPullLoadEnable(false);
		items = BillHelper.setAutoLoadAndNewList(listView, true);
		adapter = new ViewTypeListAdapter(this, 11);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 8));

		// The first load always starts at page 1 with the default sort "1" and empty filters.
		page = 1;
		requestPage();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				// search with no arguments keeps the current filters, so the list reloads from
				// page 1 with the same query.
				search();
			}
		}
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifies after the content is set so listeners can find the views; the other two
		// overloads behave the same way.
		injector.notifyListeners(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		injector.notifyListeners(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injector.notifyListeners(this);
	}
}
