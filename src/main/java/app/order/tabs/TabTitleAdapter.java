/*
 * Builds tab title views from the host's site tabs. The count and each title come from the same
 * siteTabs array, so an index below getCount always maps to a site. Views are inflated from a
 * layout only when no view is passed in for reuse. Every view, new or reused, then gets that
 * site's title.
 */
package app.order.tabs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderSite;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanPagerHelper;

/**
 * 用来存储及填充所有Tab展示内容的Adapter.
 */
public final class TabTitleAdapter extends TabAdapter {
	public final BaohanPagerHelper host;

	public TabTitleAdapter(BaohanPagerHelper host) {
		super();
		this.host = host;
	}

	@Override
	public final int getCount() {
		// Zero tabs when the host has no site tabs.
		return this.host.host.siteTabs == null ? 0: this.host.host.siteTabs.length;
	}

    @Override
	public final View getView(int index, View convertView) {
		OrderSite site = this.host.host.siteTabs[index];

		View view = convertView;
		if (view == null) {
			// Inflates only when there is no view to reuse, and sets its text for each call.
			view = View.inflate(this.host.host.hostActivity, R.layout.baohan_order_list_tab_top, null);
			// -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, so each tab fits its title
			// and fills the row's height.
			view.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
		}

		((TextView)view.findViewById(R.id.text)).setText(site.Title);
		return view;
	}


}
