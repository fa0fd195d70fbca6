/*
 * Closes a dialog when one of its buttons is tapped, in a way chosen by the type given to the
 * constructor. Types 0, 1 and 4 call cancel, which also runs any cancel listener before
 * dismissing. Type 3 and any unknown type call dismiss, which skips that listener.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.content.DialogInterface;

import app.contacts.ContactsFragment;
import app.contacts.CooperationFragment;
import app.contacts.PushListFragment;
import app.contacts.ToolsBaseFragment;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogCancelClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not consulted, so each instance reacts the same way to whichever
        // button it is attached to.
        switch (this.type) {
            case 0:
                int detailDefault = ZhenChaDetailActivity.DEFAULT_VALUE;
                dialogInterface.cancel();
                return;
            case 1:
                int contactsDefault = ContactsFragment.DEFAULT_TAB;
                dialogInterface.cancel();
                return;
            case 2:
                int cooperationTab = CooperationFragment.TAB_DEFAULT;
                return;
            case 3:
                int pushType = PushListFragment.DEFAULT_TYPE;
                dialogInterface.dismiss();
                return;
            case 4:
                int toolsType = ToolsBaseFragment.DEFAULT_TYPE;
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
