/*
 * Dialog button listener for PublicContactsCategoryActivity. The constructor's action code selects
 * the branch, and the dialog and button index passed to onClick are ignored. Action 0 starts a
 * category sync through the PublicContactsSync instance obtained for this activity; every other
 * value finishes the activity.
 */
package app.contacts.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryActivity;
import app.sync.PublicContactsSync;

/**
 * Dialog button handlers of PublicContactsCategoryActivity:
 * case 0 calls PublicContactsSync, otherwise the activity is finished.
 */
public final class ContactsDialogClickListener implements DialogInterface.OnClickListener {
    public final PublicContactsCategoryActivity activity;
    public final int action;

    public ContactsDialogClickListener(PublicContactsCategoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        int action = this.action;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                int i1 = PublicContactsCategoryActivity.DEFAULT_CATEGORY_ID;
                activity.getClass();
                // The activity stays open in this branch, because only the sync is started.
                PublicContactsSync.getInstance(activity).syncCategories();
                break;
            default:
                int i2 = PublicContactsCategoryActivity.DEFAULT_CATEGORY_ID;
                activity.finish();
                break;
        }
    }
}
