/*
 * Holds the two adapters for the baohan tabs alongside the host list fragment: the title adapter
 * for the indicator and the page adapter for the pager. Both are built around this helper, and the
 * page adapter also uses the given FragmentManager.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import androidx.fragment.app.FragmentManager;

import pager.BasePageFragment;
import app.order.tabs.TabTitleAdapter;
import app.order.tabs.OrderPagerAdapter;

public final class BaohanPagerHelper extends BasePageFragment {

    public final TabTitleAdapter tabListBuilder;
    public final OrderPagerAdapter tabPagerAdapter;
    public final BaohanListFragment host;

    public BaohanPagerHelper(BaohanListFragment host, FragmentManager fragmentManager) {
        super();
        tabListBuilder = new TabTitleAdapter(this);
        this.host = host;
        tabPagerAdapter = new OrderPagerAdapter(this, fragmentManager);
    }
}
