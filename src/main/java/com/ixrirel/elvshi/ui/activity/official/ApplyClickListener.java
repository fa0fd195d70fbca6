/*
 * Routes clicks from the automatic apply form by actionType: 0 starts case selection through an
 * ActivityLauncher and waits for its result, and any other value runs the owner's validator, whose
 * listener decides what happens next.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;

public final class ApplyClickListener implements View.OnClickListener {

    public final int actionType;
    public final OfficialAutoFragment owner;

    public ApplyClickListener(OfficialAutoFragment owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        // OfficialAutoFragment.bindViews passes 0 for the case field and 1 for the submit button;
        // every non-zero value reaches the default branch.
        switch (this.actionType) {
            case 0: {
                OfficialApplyBaseFragment owner = this.owner;
                owner.getClass();
                int defaultPage = SelectCaseActivity_.DEFAULT_MODE;
                // Pick a case; the result arrives with request code 1
                new ActivityLauncher(owner, 14).startForResult(1);
                break;
            }
            default: {
                OfficialApplyBaseFragment owner = this.owner;
                owner.validator.validate();
            }
        }

    }
}
