/*
 * One listener class serves several buttons of a PublicContactsListActivity. The action code fixed
 * at construction picks the behaviour. The activity does the real work through finish,
 * ActivityLauncher or its own callContact.
 */
package app.contacts.ui;

import android.view.View;

import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterAddActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsListActivity;

public final class ContactsListClickListener implements View.OnClickListener {
    public final int action;
    public final PublicContactsListActivity activity;

    public ContactsListClickListener(PublicContactsListActivity publicContactsListActivity, int i) {
        this.action = i;
        this.activity = publicContactsListActivity;
    }

    // action 0: back, 1: add contact, otherwise: call the contact stored in the view's tag
    @Override
    public final void onClick(View view) {
        int i = this.action;
        PublicContactsListActivity publicContactsListActivity = this.activity;
        switch (i) {
            case 0:
                int i1 = PublicContactsListActivity.DEFAULT_ID;
                publicContactsListActivity.finish();
                return;
            case 1:
                int i2 = PublicContactsListActivity.DEFAULT_ID;
                int i3 = PublicContacterAddActivity_.INITIAL_CODE;
                // The values 10 and -1 are handed to ActivityLauncher unchanged; this class
                // attaches no extras.
                new ActivityLauncher(publicContactsListActivity, 10).startForResult(-1);
                return;
            default:
                int i4 = PublicContactsListActivity.DEFAULT_ID;
                // The default branch expects the view's tag to be a PublicContacts: a tag of
                // another type throws ClassCastException, and a null tag is passed on as null.
                publicContactsListActivity.callContact((PublicContacts) view.getTag());
                return;
        }
    }
}
