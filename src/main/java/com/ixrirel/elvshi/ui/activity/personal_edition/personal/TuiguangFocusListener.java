/*
 * Runs the same invite actions as TuiguangClickListener when a view gains focus: mode 0 saves a
 * screenshot and any other mode opens the share dialog. Losing focus does nothing, so moving focus
 * away and back repeats the action.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.view.View;

public final class TuiguangFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final PersonalTuiguangActivity_ activity;

    public TuiguangFocusListener(PersonalTuiguangActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean focus) {
        switch (mode) {
            case 0: {
                if (focus) {
                    activity.saveScreenshot();
                }
                break;
            }
            default: {
                if (focus) {
                    activity.showShareDialog();
                }
                break;
            }
        }
    }
}
