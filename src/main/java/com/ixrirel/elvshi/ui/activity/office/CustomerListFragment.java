/*
 * Holds the paging and search state for a customer list and requests the current page from
 * Customer/GetCustomerList. items, adapter and activity are assigned elsewhere, as in
 * PullCustomerListFragment.bindViews, and must be set before search or loadCustomers runs.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter2.ViewTypeListAdapter;
import fragment.BaseFragment;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class CustomerListFragment extends BaseFragment
{

	public CustomListActivity activity;
	public ArrayList items;
	public XListView listView;
	public ViewTypeListAdapter adapter;
	
	public int page;
	public String searchTitle = "";
	public String searchType = "1";
	public String customerType = "1";
	
	
	public final void loadCustomers()
	{
		
		AppRequest.Build builder = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page, "Customer/GetCustomerList")
				.addParam("CusType", customerType)
				.addParam("Title", searchTitle)
				.addParam("SearchType", searchType);
		AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", builder, "Pages");
		new HttpJsonFuture.Builder(activity).setData(request)
				.setListener(new OfficeResponseListener(this, 1))
				.execute();
	}
	
	public final void search(String... args)
	{
		// With any other argument count the previous title and type are kept, so search() with no
		// arguments just reloads the current query.
		if (args.length == 2)
		{
			this.searchTitle = args[0];
			this.searchType = args[1];
		}
		// Every search restarts at page 1.
		page = 1;
		items.clear();
		adapter.notifyDataSetChanged();
		loadCustomers();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		if (null == contentView)
		{
			contentView = inflater.inflate(R.layout.fragment_custom_list, container, false);
		}
		// contentView is reused when the view is recreated, and a view may have only one parent,
		// so it is detached from the old container first.
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (null != parent)
		{
			parent.removeView(contentView);
		}
		return contentView;
	}
}
