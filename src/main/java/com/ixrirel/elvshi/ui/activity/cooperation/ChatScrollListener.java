/*
 * Hides the soft keyboard on the cooperation chat screen when the user starts scrolling the
 * message list by touch. Position changes during scrolling are ignored.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.widget.AbsListView;

public final class ChatScrollListener implements AbsListView.OnScrollListener {
    public final CooperationChatActivity activity;

    public ChatScrollListener(CooperationChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Hide the keyboard once the user starts dragging the list
        if (1 == scrollState) {
            // Scroll state 1 is SCROLL_STATE_TOUCH_SCROLL, so flings and the return to idle leave
            // the keyboard alone.
            this.activity.hideKeyBord(this.activity.listView);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
