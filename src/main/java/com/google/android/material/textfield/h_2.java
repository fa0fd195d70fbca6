package com.google.android.material.textfield;

/**
 * Dismiss listener of a dropdown menu field: c is the field's dropdown end icon behaviour (l_2),
 * which android.support.v4.media.PostedCallbackRunnable (code 10) updates with the popup's showing state.
 */
public final class h_2 {
    public final Object c;

    public h_2(Object dropdownBehaviour) {
        this.c = dropdownBehaviour;
    }
}
