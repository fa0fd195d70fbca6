package androidx.recyclerview.widget;

import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;

/**
 * Scroll listener of ContactsSearchActivity's suggestion list (type 1): once the user starts
 * dragging the list, the keyboard of the search field is hidden.
 */
public final class SuggestionListScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int type;

    public SuggestionListScrollListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ContactsSearchActivity activity = (ContactsSearchActivity) this.target;
            activity.hideKeyBord(activity.searchEdit);
        }
    }
}
