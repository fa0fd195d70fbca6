/*
 * Stand-in for the Agnetty library's AgnettyHandler (not served by any registry): the work a
 * future runs on its background thread, built from a class with a (Context) constructor.
 */
package com.android.agnetty.core;

import android.content.Context;

import com.android.agnetty.core.event.ExceptionEvent;
import com.android.agnetty.core.event.MessageEvent;

public abstract class AgnettyHandler {

    protected Context mContext;

    public AgnettyHandler(Context context) {
        mContext = context;
    }

    /** Does the work for the event; the event carries the future and its data. */
    public abstract void onExecute(MessageEvent event) throws Exception;

    /** Called when onExecute threw. */
    public abstract void onException(ExceptionEvent event);

    /** Called after each run, whatever its outcome. */
    public abstract void onDispose();
}
