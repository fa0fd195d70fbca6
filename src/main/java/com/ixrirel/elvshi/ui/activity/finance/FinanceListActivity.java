/*
 * Holds the finance list screen's paging state and its six search filters. loadRecords sends the
 * filters and current page to Finance/GetFinanceRecordList, and FinanceFutureListener type 2
 * handles the reply. search optionally replaces the filters, empties the list and reloads from
 * page 1. Back closes the open filter drawer before leaving the screen.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter2.ViewTypeListAdapter;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogSearchable;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class FinanceListActivity extends BaseFragmentActivity implements JobLogSearchable {
	public static final int INITIAL_STATE;

	public ViewTypeListAdapter adapter;
	public ArrayList items;
	public RadioGroup radioGroup1;
	public XListView listView;
	public ImageButton addButton;
	public int page;
	public final int pageSize = 10;
	public TextView titleView_titleText;
	public View backButton_backBtn;
	public ImageView title;
	/**
	 * Sent as the Type parameter and starts at "2".
	 */
	public String type = "2";
	public String title2 = "";
	/**
	 * The filters map to parameters in order: value1 is V1, value2 is V2, value3 is PayCols,
	 * value4 is BegTime and value5 is EndTime.
	 */
	public String value1 = "";
	public String value2 = "";
	public String value3 = "";
	public String value4 = "";
	public String value5 = "";
	public DrawerLayout drawerLayout;

	static {
		INITIAL_STATE = 0;
	}

	public final void loadRecords() {
		// The request is built from the current page, so callers set page before calling.
		AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page,
				"Finance/GetFinanceRecordList").addParam("Type", type).addParam("title", title2).addParam("V1", value1).addParam("V2", value2).addParam("PayCols", value3).addParam("BegTime", value4).addParam("EndTime", value5);
			final AppRequest request = android.support.v4.media.SharedHelpers.e(
					new StringBuilder(), page, "", build, "Pages");

			new HttpJsonFuture.Builder(this).setData(request)
				.setListener(new FinanceFutureListener(this, 2)).execute();
	}

	@Override
	public final void search(String... keywords) {
		// Only a six-keyword call replaces the filters, in the order title, V1, V2, PayCols,
		// BegTime, EndTime. A call with no arguments reloads with the filters unchanged.
		if(keywords.length == 6){
			title2 = keywords[0];
			value1 = keywords[1];
			value2 = keywords[2];
			value3 = keywords[3];
			value4 = keywords[4];
			value5 = keywords[5];
		}
		// Old rows are cleared and the adapter notified before page 1 is fetched, so stale rows do
		// not remain above the new results.
		items.clear();
		adapter.notifyDataSetChanged();
		page = 1;
		loadRecords();
	}

	@Override
	public final DrawerLayout getDrawerLayout() {
		return this.drawerLayout;
	}

	@Override
	public final void onBackPressed() {
		// The filter drawer sits at the END edge. A back press while it is open only closes it.
		if (this.drawerLayout.isDrawerOpen(GravityCompat.END)) {
			this.drawerLayout.closeDrawers();
		} else {
			super.onBackPressed();
		}
	}

}
