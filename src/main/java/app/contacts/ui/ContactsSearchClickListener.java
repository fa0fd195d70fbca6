/*
 * Serves two controls of the contacts search screen: action 0 leaves or clears the search, and any
 * other action runs the search.
 */
package app.contacts.ui;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity_;

public final class ContactsSearchClickListener implements View.OnClickListener {
    public final int action;
    public final ContactsSearchActivity_ activity;

    public ContactsSearchClickListener(ContactsSearchActivity_ contactsSearchActivity_, int i) {
        this.action = i;
        this.activity = contactsSearchActivity_;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ContactsSearchActivity contactsSearchActivity = this.activity;
        switch (i) {
            case 0:
                contactsSearchActivity.exitOrClearSearch();
                return;
            default:
                // 0 is View.VISIBLE, so the search is saved and run only while the activity's
                // empty view is hidden; otherwise the click does nothing.
                if (contactsSearchActivity.emptyView.getVisibility() != 0) {
                    contactsSearchActivity.saveAndSearch();
                }
                return;
        }
    }
}
