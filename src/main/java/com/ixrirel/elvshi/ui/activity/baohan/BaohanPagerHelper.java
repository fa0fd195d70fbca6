package com.ixrirel.elvshi.ui.activity.baohan;

import androidx.fragment.app.FragmentManager;

import pager.BasePageFragment;
import support.TabListBuilder;
import support.TabPagerAdapter;

/**
 * Builds the tab list and the pager adapter for a BaohanListFragment. Both are constructed from
 * this instance.
 */
public final class BaohanPagerHelper extends BasePageFragment {

    public final TabListBuilder tabListBuilder;
    public final TabPagerAdapter tabPagerAdapter;
    public final BaohanListFragment host;

    public BaohanPagerHelper(BaohanListFragment host, FragmentManager fragmentManager) {
        super();
        tabListBuilder = new TabListBuilder(this);
        this.host = host;
        tabPagerAdapter = new TabPagerAdapter(this, fragmentManager);
    }
}
