package com.google.android.material.textfield;

/**
 * An end icon of a text field: b is the icon's behaviour (e_2 password toggle, l_2 dropdown menu,
 * p_2 clear text), whose text watcher android.support.v4.media.PostedCallbackRunnable removes from the field's
 * EditText when the icon is taken off (codes 9, 11, 12).
 */
public final class b_2 {
    public final Object b;

    public b_2(Object behaviour) {
        this.b = behaviour;
    }
}
