package com.google.android.material.textfield;

import android.text.TextWatcher;

/**
 * Clear-text end icon behaviour: d is the watcher it keeps on the field's text.
 */
public final class ClearTextIconBehaviour {
    public final TextWatcher d;

    public ClearTextIconBehaviour(TextWatcher watcher) {
        this.d = watcher;
    }
}
