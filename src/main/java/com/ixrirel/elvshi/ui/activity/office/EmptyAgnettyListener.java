package com.ixrirel.elvshi.ui.activity.office;

import android.content.Context;

import base.BaseListener;
import picker.OnTextPickedListener;

/**
 * This listener adds no behaviour of its own. It passes null for both base arguments.
 */
public final class EmptyAgnettyListener extends BaseListener {
    
    protected EmptyAgnettyListener() {
        super(null, null);
    }

    /** A text entry dialog preset with text; the confirmed text goes to listener. */
    public EmptyAgnettyListener(Context context, String text, OnTextPickedListener listener) {
        super(context, text, listener);
    }
}
