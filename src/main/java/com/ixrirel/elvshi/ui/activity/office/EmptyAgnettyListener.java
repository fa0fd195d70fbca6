package com.ixrirel.elvshi.ui.activity.office;

import base.BaseListener;

/**
 * This listener adds no behaviour of its own. It passes null for both base arguments.
 */
public final class EmptyAgnettyListener extends BaseListener {
    
    protected EmptyAgnettyListener() {
        super(null, null);
    }
}
