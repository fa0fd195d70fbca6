package com.ixrirel.elvshi.ui.activity.baohan;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.agnetty.core.AgnettyManager;

/**
 * Keeps the list source so the scroll listener can ask it for the next page.
 */
public final class ListLoadMoreHolder implements SwipeRefreshLayout.OnRefreshListener {
    public final BaohanListFragment2 owner;

    public ListLoadMoreHolder(BaohanListFragment2 owner) {
        this.owner = owner;
    }

    /**
     * Pull to refresh: a page still loading under the tab's tag is cancelled, and page 1 is
     * requested again (its reply replaces the rows and stops the refresh indicator).
     */
    @Override
    public final void onRefresh() {
        if (owner.loadState == 1) {
            AgnettyManager.getInstance(owner.activity).cancelFutureByTag("baohan_list_" + owner.tabPosition);
        }
        owner.pageIndex = 0;
        owner.loadNextPage();
    }
}
