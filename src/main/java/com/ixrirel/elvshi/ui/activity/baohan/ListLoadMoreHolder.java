package com.ixrirel.elvshi.ui.activity.baohan;

import loadmore.LoadMoreCallback;

/**
 * Keeps the list source so the scroll listener can ask it for the next page.
 */
public final class ListLoadMoreHolder implements LoadMoreCallback {
    public final BaohanListSource owner;

    public ListLoadMoreHolder(BaohanListSource owner) {
        this.owner = owner;
    }
}
