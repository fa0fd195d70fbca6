package com.google.android.material.textfield;

import android.text.TextWatcher;

/**
 * Password-toggle end icon behaviour: d is the watcher it keeps on the field's text.
 */
public final class PasswordToggleIconBehaviour {
    public final TextWatcher d;

    public PasswordToggleIconBehaviour(TextWatcher watcher) {
        this.d = watcher;
    }
}
