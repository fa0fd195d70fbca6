package com.google.android.material.textfield;

/**
 * An end icon of a text field: b is the icon's behaviour (PasswordToggleIconBehaviour password toggle, DropdownMenuIconBehaviour dropdown menu,
 * ClearTextIconBehaviour clear text), whose text watcher android.support.v4.media.PostedCallbackRunnable removes from the field's
 * EditText when the icon is taken off (codes 9, 11, 12).
 */
public final class EndIcon {
    public final Object b;

    public EndIcon(Object behaviour) {
        this.b = behaviour;
    }
}
