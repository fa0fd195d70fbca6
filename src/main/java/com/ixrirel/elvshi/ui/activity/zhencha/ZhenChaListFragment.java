/*
 * Holds a paged list of records filtered by department, case ID, contact and customer name. search
 * stores new filters, clears the list and requests page 1. requestPage sends the current page and
 * filters to the CaseJianCha/GetCaseZhenChaList endpoint, and ZhenChaFutureListener kind 2 appends
 * the results. items and adapter must be set before search runs, and activity before requestPage
 * runs.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.caseclick.RecordListAdapter;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;
import fragment.BaseFragment;

import java.util.ArrayList;

public class ZhenChaListFragment extends BaseFragment {
	
	/**
	 * The filters start empty, so the first request sends blank values for all four.
	 */
	public String caseId = "";
	public String lxRen = "";
	public String department = "";
	public String cusName = "";
	
	public XListView listView;
	
	public int page;
	public final int pageSize = 10;
	public ArrayList items;
	public ZhenChaListActivity activity;
	
	public RecordListAdapter adapter;
	
	public final void search(String... strings) {
		// Any other number of arguments, including none, keeps the previous filters, so search()
		// alone reloads the list with the same criteria.
		if (strings.length == 4) {
			department = strings[0];
			caseId = strings[1];
			lxRen = strings[2];
			cusName = strings[3];
		}
		items.clear();
		adapter.notifyDataSetChanged();
		page = 1;
		requestPage();
	}
	
	public final void requestPage() {
		AppRequest.Build requestBuild = BillHelper.newBuildWithLog(
				new StringBuilder("doSearch page:"), page,
				"CaseJianCha/GetCaseZhenChaList")
				.addParam("BuMen", department)
				.addParam("CaseID", caseId)
				.addParam("LxRen", lxRen)
				.addParam("CusName", cusName);
		AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(),
				page, "", requestBuild, "Pages");
		new HttpJsonFuture.Builder(activity)
			.setData(request)
			.setListener(new ZhenChaFutureListener(this, 2))
			.execute();
	}
	
	public ZhenChaListFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached in contentView and detached from any previous parent before
		// it is returned, so the same view can be reattached when the fragment's view is
		// recreated.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_jiancha_list, container, false);
		}

		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
		
		return contentView;
	}

}
