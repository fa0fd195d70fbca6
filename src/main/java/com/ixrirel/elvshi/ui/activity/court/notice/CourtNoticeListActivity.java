/*
 * Holds the paged court notice list: the filter values sent to the server, the current page, the
 * shared item list and adapter, and the side drawer. requestPage sends the current filters and
 * page to Court/GetCourtList, and NoticeRequestListener with code 1 handles the reply. search
 * resets to page 1 and clears the list before it requests again. Back closes an open drawer before
 * leaving the screen.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import app.adapter2.ViewTypeListAdapter;

import java.util.ArrayList;

public class CourtNoticeListActivity extends BaseActivity{
	public static final int DEFAULT_VALUE = 0;
	public final int pageSize = 10;
	public View backButton;
	public TextView titleView;
	public ImageView rightButton;
	public TextView rightTextView;
	public RadioGroup tabs;
	public XListView listView;
	public View emptyView;
	public DrawerLayout drawerLayout;

	public ViewTypeListAdapter adapter;
	public int page;
	public ArrayList items;

	public String sort = "1";
	public String title = "";
	public String caseId = "";
	public String cusName = "";
	public String faGuan = "";
	public String shujiYuan = "";
	public String begTime = "";
	public String endTime = "";

	/**
	 * Each request sends every filter field, including empty ones, together with the current page
	 * number.
	 */
	public final void requestPage() {
		AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page,
				"Court/GetCourtList").addParam("Sort", sort)
				.addParam("Title", title)
				.addParam("CaseID", caseId)
				.addParam("CusName", cusName)
				.addParam("FaGuan", faGuan)
				.addParam("ShujiYuan", shujiYuan)
				.addParam("BegTime", begTime)
				.addParam("EndTime", endTime);
		AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", build, "Pages");
		new HttpJsonFuture.Builder(this).setData(request)
				.setListener(new NoticeRequestListener(this, 1)).execute();
	}

	public final void search(String... paras) {
		// Only a call with exactly seven values replaces the filters, in the order title, case id,
		// client name, judge, clerk, begin time, end time. Any other count, such as search() with
		// no arguments, keeps the current filters.
		if(paras.length == 7){
			title = paras[0];
			caseId = paras[1];
			cusName = paras[2];
			faGuan = paras[3];
			shujiYuan = paras[4];
			begTime = paras[5];
			endTime = paras[6];
        }

		// The old rows are cleared and shown as empty before the reload, and load-more stays off
		// until new results arrive.
		items.clear();
		listView.setPullLoadEnable(false);
		adapter.notifyDataSetChanged();
		page = 1;
		requestPage();
	}

	@Override
	public final void onBackPressed() {
		// The drawer opens from the END edge, so back first closes it and only leaves the screen
		// when it is already closed.
		if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
			drawerLayout.closeDrawers();
		} else {
			super.onBackPressed();
		}
	}
}
