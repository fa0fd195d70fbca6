package androidx.appcompat.widget;

import android.widget.AbsListView;

import com.ixrirel.elvshi.ui.activity.contacts.CustomerContactsListActivity;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContactsListActivity;

/**
 * Scroll listener of the contact lists: once the user starts dragging the list, the keyboard of
 * the search field is hidden (as in the chat list). Type 1 is CustomerContactsListActivity, any
 * other type LawFirmContactsListActivity.
 */
public final class ContactListScrollListener implements AbsListView.OnScrollListener {
    public final Object target;
    public final int type;

    public ContactListScrollListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_TOUCH_SCROLL) {
            return;
        }
        switch (this.type) {
            case 1: {
                CustomerContactsListActivity activity = (CustomerContactsListActivity) this.target;
                activity.hideKeyBord(activity.searchEdit);
                return;
            }
            default: {
                LawFirmContactsListActivity activity = (LawFirmContactsListActivity) this.target;
                activity.hideKeyBord(activity.searchEdit);
                return;
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
