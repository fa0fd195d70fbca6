/*
 * Routes clicks on the invite screen by mode: 0 saves a screenshot of the page, and any other
 * value opens the share dialog. PersonalTuiguangActivity_ attaches mode 0 to savePhoto and mode 1
 * to shareBtn.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.view.View;

public final class TuiguangClickListener implements android.view.View.OnClickListener
{
    public final int mode;
    public final PersonalTuiguangActivity_ activity;

    public TuiguangClickListener(PersonalTuiguangActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:{
                activity.saveScreenshot();
                break;
            }
            default:{
                activity.showShareDialog();
                break;
            }
        }
    }
}
