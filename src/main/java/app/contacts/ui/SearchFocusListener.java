package app.contacts.ui;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;

/** Focus handler of the search field: on focus, selects position 1 of the result list when it has groups. */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    /**
     * Held for the life of the listener; every focus change reads this activity's groups and list.
     */
    public final ContactsSearchActivity activity;

    public SearchFocusListener(ContactsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View paramView, boolean paramBoolean) {
        ContactsSearchActivity activity = this.activity;
        // Position 1 is selected only when groups is non-empty; losing focus leaves list and
        // selection unchanged.
        if (paramBoolean) {
            if (!activity.groupKeys.isEmpty()) {
                activity.pinnedList.setSelection(1);
            }
        } else {
            String[] arrayOfString = ContactsSearchActivity.contactColumns;
            activity.getClass();
        }
    }
}
