/*
 * Base class for the bill list screens: a subclass supplies getBillType, which must be 1 or 2 and
 * picks the title and the server action. initViews wires the toolbar buttons, the locked right
 * drawer and the list, then loads page 1. doSearch sends the current filter strings with the page
 * index; a search from the filter drawer rewrites those strings and resets paging before it calls
 * doSearch.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter2.DrawerStateListener;
import app.adapter2.ViewTypeListAdapter;
import app.glide.ResponseCallback;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Bill;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public abstract class ListActivityBase extends BaseFragmentActivity {

	public ArrayList<Bill> bills;
	public ViewTypeListAdapter adapter;
	
	/**
	 * Counts from 1; initViews and each new search set it to 1 before doSearch.
	 */
	public int pageIndex;
	public final int pageSize = 10;
	
	public static final int DEFAULT_STATE = 0;
	
	public DrawerLayout drawerLayout;
	
	public XListView listView;
	
	public View menuButton;
	
	public TextView titleView;
	
	public ImageView searchButton;
	
	public BillFilterFragment rightMenu;
	
	/**
	 * Empty until a search from the drawer fills them, so the first load goes out with every
	 * filter blank.
	 */
	public String searchTitle = "";
	public String searchType = "";
	public String stat = "";
	public String billCols = "";
	public String billType = "";
	public String caseCol = "";
	public String startTime = "";
	public String endTime = "";
	
	/**
	 * The drawer, list, buttons and title view must already be assigned, because they are used
	 * without null checks; the filter fragment must be in the layout under R.id.id_right_menu.
	 */
	public final void initViews() {
		rightMenu = (BillFilterFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu);
		
		menuButton.setVisibility(View.VISIBLE);
		menuButton.setOnClickListener(new ActivityClickListener(this, 0));
		
		// getBillType must return 1 or 2 here, or titleFor throws.
		titleView.setText(BillHelper.titleFor(getBillType()));
		
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setImageResource(R.mipmap.search_normal);
		searchButton.setOnClickListener(new ActivityClickListener(this, 1));
		
		DrawerStateListener drawerListener = new DrawerStateListener(this, 4);
		drawerLayout.setDrawerListener(drawerListener);
		// Locked closed on the right side, so the drawer can't be opened by a swipe.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
		
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		bills = BillHelper.setAutoLoadAndNewList(listView, true);
		
		adapter = new ViewTypeListAdapter(this, 1);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 2));
		
		pageIndex = 1;
		doSearch();
	}
	
	public abstract int getBillType();
	
	public final void doSearch() {
		LogUtil.d("doSearch page:" + pageIndex);

		AppRequest.Build build = new AppRequest.Build(BillHelper.searchActionFor(getBillType()))
			.addParam("Title", searchTitle)
			.addParam("SearchType", searchType)
			.addParam("Stat", stat)
			.addParam("BillCols", billCols)
			.addParam("BillType", billType)
			.addParam("CaseCol", caseCol)
			.addParam("STime", startTime)
			.addParam("ETime", endTime);
		// The builder, the page index and the key "Pages" are handed to SharedHelpers.e, which
		// returns the finished request.
		AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), pageIndex, "", build, "Pages");

		// The reply is handled by ResponseCallback, created with this activity.
		new HttpJsonFuture.Builder(this)
			.setData(request)
			.setListener(new ResponseCallback(this, 25))
			.execute();
	}

	public void setBillStatusText(TextView tvState, Bill data) {
		StringBuilder builder = new StringBuilder("开票状态：");
		BillHelper.appendAndSetText(builder, data.StatName, tvState);
	}

	@Override
	public final void onBackPressed() {
		// 当侧滑窗口打开时，点击返回按钮，应该是关闭窗口
		if (drawerLayout.isDrawerOpen(GravityCompat.END))
			drawerLayout.closeDrawers();
		else
			super.onBackPressed();
	}
}
