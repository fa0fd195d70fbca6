package androidx.activity;

import app.contacts.ContactsListFragment;

import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContactsListActivity_;

/**
 * Runnable posted to the main thread by the contact screens: type selects the screen whose base
 * list refresh runs, and target is that screen.
 */
public final class ContactListRefreshRunnable implements Runnable {
    public final Object target;
    public final int type;

    public ContactListRefreshRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 21:
                ContactsActivity_.callSuperRefreshList((ContactsActivity_) this.target);
                return;
            case 23:
                LawFirmContactsListActivity_.callRefreshList((LawFirmContactsListActivity_) this.target);
                return;
            default:
                ContactsListFragment.runNotifyDataChanged((ContactsListFragment) this.target);
                return;
        }
    }
}
