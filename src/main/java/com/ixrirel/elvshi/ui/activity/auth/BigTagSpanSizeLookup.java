/*
 * Gives span sizes for the grid in AuthBigTagActivity: the first headerCount positions fill a
 * whole row and the rest take one cell each. The count is read from the adapter on every call.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import androidx.recyclerview.widget.GridLayoutManager;

public final class BigTagSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AuthBigTagActivity activity;
    public final GridLayoutManager layoutManager;

    public BigTagSpanSizeLookup(AuthBigTagActivity activity, GridLayoutManager layoutManager) {
        super();
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    // the leading full-span items take the whole row
    @Override
    public final int getSpanSize(int position) {
        int fullSpanCount = this.activity.adapter.headerCount;
        // Example: with 3 spans and headerCount 2, positions 0 and 1 get 3 and position 2 gets 1;
        // a count of 0 gives every item 1.
        return fullSpanCount > 0 && position < fullSpanCount ? layoutManager.getSpanCount() : 1;
    }
}
