/*
 * Customer list fragment that finds its views, binds the list and loads the first page once. It
 * registers itself with its own SelectListenerHub in onCreate and notifies that hub once the view
 * exists; bindViews then does one-time setup, guarded by a tag on contentView.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter2.ViewTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class PullCustomerListFragment extends CustomerListFragment
		implements ViewFinder, ViewBinder
{
	public final static int defaultValue = 0;

	public View rootView;
	public final SelectListenerHub helper = new SelectListenerHub();

	public PullCustomerListFragment()
	{
		new HashMap<>();
	}

	@Override
	public View findViewById(int id)
	{
		return rootView == null ? null : rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Use this fragment's hub while the base class is being created
		SelectListenerHub helper1 = SelectListenerHub.instance;
		SelectListenerHub.instance = helper;
		SelectListenerHub.addListener(this);
		
		Bundle args = getArguments();
		if (null != args)
		{
			// A cusType argument overrides the default customer type before any request is sent.
			if (args.containsKey("cusType")) {
				customerType = args.getString("cusType");
			}
		}
		super.onCreate(savedInstanceState);
		// The previous instance is restored so the swap lasts only through the base class's
		// onCreate.
		SelectListenerHub.instance = helper1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View v = super.onCreateView(inflater, container, savedInstanceState);
		rootView = v != null ? v : inflater.inflate(
						R.layout.fragment_custom_list, container,
						false);
		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		rootView = null;
		// listView is cleared here and found again in the next bindViews, while items and adapter
		// keep their values.
		listView = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		helper.notifyListeners(this);
	}

	@Override
	public void bindViews(ViewFinder v)
	{
		listView = (XListView) v.findViewById(android.R.id.list);
		if (listView != null)
		{
			listView.setOnItemClickListener(new CustomItemClickListener(this));
		}
		// When contentView is reused its tag is already set, so the list keeps its data instead of
		// being set up and loaded again.
		if (contentView.getTag() == null)
		{
			contentView.setTag(new Object());
			// activity must be set before loadCustomers, which passes it to the request builder.
			activity = (CustomListActivity) getActivity();
			listView.setPullRefreshEnable(false);
			listView.setPullLoadEnable(false);
			items = BillHelper.setAutoLoadAndNewList(listView, true);
			adapter = new ViewTypeListAdapter(this, 20);
			listView.setAdapter(adapter);
			listView.setXListViewListener(new OfficeMultiListener(this, 0));
			page = 1;
			loadCustomers();
		}
	}
}
