/*
 * Gives focus changes the same meaning that TuiguangClickListener gives to clicks: gaining focus
 * saves the image for type 0 and shows the share dialog for any other type.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;

public final class TuiguangFocusListener implements View.OnFocusChangeListener {

    public final int type;
    public final TuiguangActivity_ activity;

    public TuiguangFocusListener(TuiguangActivity_ activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean isFocus) {
        TuiguangActivity_ activity = this.activity;
        switch (type) {
        case 0:
            // Losing focus does nothing, so each action runs once per focus gain.
            if (isFocus) {
                activity.saveImage();
            }
            return;

        default:
            if (isFocus) {
                activity.showShareDialog();
            }
            return;
        }
    }
}
