package com.google.android.material.textfield;

import android.text.TextWatcher;

/**
 * Password-toggle end icon behaviour: d is the watcher it keeps on the field's text.
 */
public final class e_2 {
    public final TextWatcher d;

    public e_2(TextWatcher watcher) {
        this.d = watcher;
    }
}
