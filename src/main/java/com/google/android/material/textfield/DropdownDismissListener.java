package com.google.android.material.textfield;

/**
 * Dismiss listener of a dropdown menu field: c is the field's dropdown end icon behaviour (DropdownMenuIconBehaviour),
 * which android.support.v4.media.PostedCallbackRunnable (code 10) updates with the popup's showing state.
 */
public final class DropdownDismissListener {
    public final Object c;

    public DropdownDismissListener(Object dropdownBehaviour) {
        this.c = dropdownBehaviour;
    }
}
