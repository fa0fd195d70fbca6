/*
 * Loads the next order-list page when the list reaches its bottom. Once the RecyclerView cannot
 * scroll further down, it calls loadNextPage through the refresh listener's owner. It does so only
 * if pageIndex is not -1, loadState is 0 and autoLoad is false. A set autoLoad flag is cleared
 * instead of loading, so that one bottom reach is skipped.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final BaohanListFragment2 owner;

    public LoadMoreScrollListener(BaohanListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // BaohanListResponseListener sets pageIndex to -1 on a short page or Status 1, which stops
        // all further loading here.
        if (this.owner.pageIndex == -1) {
            return;
        }
        // the list cannot scroll further down: load the next page
        if (!this.owner.recyclerView.canScrollVertically(1)) {
            if (this.owner.loadState == 0 && !this.owner.autoLoad) {
                ListLoadMoreHolder listener = this.owner.refreshListener;
                if (listener != null) {
                    BaohanListFragment2 source = listener.owner;
                    if (source.pageIndex > -1) {
                        source.loadNextPage();
                    }
                }
            }
            if (this.owner.autoLoad) {
                this.owner.autoLoad = false;
            }
        }
    }
}
