package com.google.android.material.textfield;

import android.text.TextWatcher;

/**
 * Clear-text end icon behaviour: d is the watcher it keeps on the field's text.
 */
public final class p_2 {
    public final TextWatcher d;

    public p_2(TextWatcher watcher) {
        this.d = watcher;
    }
}
