/*
 * Click handler for OfficialLockActivity, where mode picks the action. Mode 0 closes the activity.
 * Any other mode checks every enabled, unchecked checkbox among the children of the activity's
 * containerLayout.
 */
package app.audit;

import android.view.View;
import android.widget.CheckBox;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialLockActivity;

public final class LockClickListener implements View.OnClickListener {

    public final int mode;
    public final OfficialLockActivity activity;

    public LockClickListener(OfficialLockActivity officialLockActivity, int i) {
        this.mode = i;
        this.activity = officialLockActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int unused = OfficialLockActivity.DEFAULT_CONST;
                this.activity.finish();
                return;
            default:
                OfficialLockActivity officialLockActivity = this.activity;
                int childCount = officialLockActivity.containerLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Each child row must contain a view with id checkbox, because the result is
                    // used without a null check.
                    CheckBox checkBox = officialLockActivity.containerLayout.getChildAt(i).findViewById(R.id.checkbox);
                    // Disabled boxes keep their state and boxes that are already checked are
                    // skipped, so this path only ever checks boxes and never unchecks them.
                    if (checkBox.isEnabled() && !checkBox.isChecked()) {
                        checkBox.setChecked(true);
                    }
                }
                return;
        }
    }
}
