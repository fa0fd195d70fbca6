/*
 * Reacts to the do-not-disturb switch on every change: it shows the time-range layout when
 * checked, hides it when unchecked, and then saves the settings.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;
import android.widget.CompoundButton;

public final class NoDisturbCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final NoDisturbActivity activity;

    public NoDisturbCheckedListener(NoDisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isEnable) {
        NoDisturbActivity activity = this.activity;
        // GONE rather than INVISIBLE also frees the layout's space while the feature is off.
        activity.timeLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        activity.saveSettings();
    }
}
