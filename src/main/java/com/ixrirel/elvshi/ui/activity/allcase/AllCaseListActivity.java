/*
 * Base of the firm-wide case list screen. It keeps the five search filters and the current page,
 * requests one page of Case/GetAllCaseList at a time, and hands the reply to ResponseCallback kind
 * 5. New filters arrive through setTabs from the DrawerHost contract, which clears the list and
 * restarts at page 1. The views, items and adapter are assigned by the subclass's bindViews, so
 * requestPage and setTabs rely on that having run.
 */
package com.ixrirel.elvshi.ui.activity.allcase;

import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter2.CaseSearchFragment;
import app.adapter2.ViewTypeListAdapter;
import app.glide.ResponseCallback;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DrawerHost;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class AllCaseListActivity extends BaseFragmentActivity implements DrawerHost {

	public View backView;
	public TextView titleView;
	public ImageView rightButton;
	public XListView listView;

	public static final int DEFAULT_TYPE = 0;
	public DrawerLayout drawerLayout;
	public CaseSearchFragment rightMenu;

	/**
	 * Page number sent with each request; it is set to 1 when the screen binds and on every new
	 * search.
	 */
	public int page;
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
		// Clearing and notifying before the request keeps rows from the previous search off screen
		// while page 1 loads.
		items.clear();
		adapter.notifyDataSetChanged();
		requestPage();
	}

    public ViewTypeListAdapter adapter;

	public final void requestPage() {

		// All five filters are sent on every request, empty strings included, so each page
		// reflects the most recent setTabs call.
		AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page, "Case/GetAllCaseList")
				.addParam("Title", title).addParam("SearchType", searchType).addParam("Cols", cols)
				.addParam("CaseYear", caseYear).addParam("AuditStat", auditStat);
		AppRequest request = SharedHelpers.e(new StringBuilder(), page, "", build, "Pages");

		new HttpJsonFuture.Builder(this).setData(request)
				.setListener(new ResponseCallback(this, 5)).execute();
	}

	@Override
	public final DrawerLayout getDrawerLayout() {
		return drawerLayout;
	}

	@Override
	public final void onBackPressed() {
        // An open end-side search drawer is closed instead of leaving the screen; only a second
        // back press finishes the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
			drawerLayout.closeDrawers();
		} else {
			super.onBackPressed();
		}
	}

}
