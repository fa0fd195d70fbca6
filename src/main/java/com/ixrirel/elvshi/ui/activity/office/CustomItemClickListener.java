/*
 * Opens the detail screen for a tapped customer row, reading the item from the list's own adapter
 * and starting it for a result with request code 1.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;
import com.ixrirel.elvshi.pojo.Custom;

public final class CustomItemClickListener implements AdapterView.OnItemClickListener {

	public final PullCustomerListFragment fragment;
	
	public CustomItemClickListener(PullCustomerListFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> view, View arg1, int position, long arg3) {
		Custom c = (Custom) view.getAdapter().getItem(position);
		AppUtils.startCustomInfoForResult(fragment.activity, c, 1);
	}
	
}
