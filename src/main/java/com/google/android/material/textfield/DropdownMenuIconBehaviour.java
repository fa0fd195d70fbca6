package com.google.android.material.textfield;

import android.text.TextWatcher;

/**
 * Dropdown-menu end icon behaviour: d is the watcher it keeps on the field's text, h whether the
 * icon shows as checked (menu open), set by f, and i whether the dropdown popup is showing.
 */
public final class DropdownMenuIconBehaviour {
    public final TextWatcher d;
    public boolean h;
    public boolean i;

    public DropdownMenuIconBehaviour(TextWatcher watcher) {
        this.d = watcher;
    }

    public final void f(boolean checked) {
        this.h = checked;
    }
}
