/*
 * Click handler for dialog buttons raised by HomeFragment, where the constructor index picks the
 * action. Index 0 asks the global user to reload its role. Index 1 swaps the content view for the
 * error view. Any other index opens the personal authentication edit screen from the fragment's
 * activity.
 */
package app.contacts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import android.view.View;
import compat.AppConstants;

import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthEditActivity_;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final HomeFragment owner;

    public DialogClickListener(HomeFragment homeFragment, int i) {
        this.index = i;
        this.owner = homeFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0: {
                int state = HomeFragment.INITIAL_STATE;
                AppGlobal.mUser.loadUserRole(this.owner.activity);
                // Progress is shown only while the role load reports itself as running.
                // HomeFragment's UserRoleEvent handler dismisses it.
                if (AppGlobal.mUser.isOnLoadUserRole()) {
                    this.owner.activity.showProgress();
                }
                return;
            }
            case 1:
                // Giving up on the retry leaves the page in its error state instead of showing
                // empty content.
                this.owner.errorView.setVisibility(View.VISIBLE);
                this.owner.contentView.setVisibility(View.GONE);
                return;
            default: {
                HomeActivity activity = this.owner.activity;
                int code = PersonalAuthEditActivity_.DEFAULT_CODE;
                Intent intent = new Intent(activity, PersonalAuthEditActivity_.class);
                if (activity instanceof Activity) {
                    Object lock = AppConstants.LOCK;
                    activity.startActivityForResult(intent, -1, null);
                } else {
                    activity.startActivity(intent, null);
                }
                return;
            }
        }
    }
}
