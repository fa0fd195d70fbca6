/*
 * Base of the case-selection screen. It keeps the five search filters and the current page, and
 * fetches one page of Case/GetAllCaseList at a time with the reply going to ResponseCallback kind
 * 7. setTabs takes new filters from the search drawer through DrawerHost, clears the list and
 * restarts at page 1. Back closes an open drawer before leaving. Views, items and adapter are
 * assigned by the subclass's bindViews, which must run before any request.
 */
package com.ixrirel.elvshi.ui.activity.allcase;

import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter2.CaseSearchFragment;
import app.adapter2.MultiTypeListAdapter;
import app.glide.ResponseCallback;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DrawerHost;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class SelectAllCaseActivity extends BaseFragmentActivity implements DrawerHost {

	public View backView;
	public TextView titleView;
	public ImageView rightButton;
	public XListView listView;

	public static final int DEFAULT_TYPE = 0;
	public DrawerLayout drawerLayout;
    public CaseSearchFragment rightMenu;

	/**
	 * Current page number; it is reset to 1 on binding and on each new search.
	 */
	public int page;
	public final int pageSize = 10;
	public String title = "";
	public String searchType = "";
	public String cols = "";
	public String caseYear = "";
	public String auditStat = "";

	public ArrayList items;

	@Override
	public final void setTabs(String... arg) {
		// arg must hold at least five values in the order title, search type, columns, year and
		// audit status; fewer throws ArrayIndexOutOfBoundsException.
		title = arg[0];
		searchType = arg[1];
		cols = arg[2];
		caseYear = arg[3];
		auditStat = arg[4];
		page = 1;
		// Clearing and notifying before the request keeps the old search's rows off screen while
		// page 1 loads.
		items.clear();
		adapter.notifyDataSetChanged();
		requestPage();
	}

    public MultiTypeListAdapter adapter;

	public final void requestPage() {

		// Every filter is sent on each request, empty ones as empty strings, so paging keeps the
		// filters from the last setTabs call.
		AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page, "Case/GetAllCaseList")
				.addParam("Title", title).addParam("SearchType", searchType).addParam("Cols", cols)
				.addParam("CaseYear", caseYear).addParam("AuditStat", auditStat);
		AppRequest request = SharedHelpers.e(new StringBuilder(), page, "", build, "Pages");

		// Kind 7 selects how ResponseCallback handles this screen's reply, which is separate from
		// the kind 5 used by the firm-wide list.
		new HttpJsonFuture.Builder(this).setData(request)
				.setListener(new ResponseCallback(this, 7)).execute();
	}

	@Override
	public final DrawerLayout getDrawerLayout() {
		return drawerLayout;
	}

	@Override
	public final void onBackPressed() {
        // An open end-side drawer is closed first, and a later back press finishes the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
			drawerLayout.closeDrawers();
		} else {
			super.onBackPressed();
		}
	}

}
