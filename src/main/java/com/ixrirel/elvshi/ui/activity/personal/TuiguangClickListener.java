/*
 * Routes clicks on the promotion screen to the activity's own methods: type 0 saves the image, and
 * any other type opens the share dialog.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;

public final class TuiguangClickListener implements View.OnClickListener {

    public final int type;
    public final TuiguangActivity_ activity;

    public TuiguangClickListener(TuiguangActivity_ activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TuiguangActivity_ activity = this.activity;
        switch (type) {
        case 0:
            activity.saveImage();
            return;

        default:
            activity.showShareDialog();
            return;
        }
    }
}
