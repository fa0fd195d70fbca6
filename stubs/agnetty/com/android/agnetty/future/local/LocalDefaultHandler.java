/*
 * Stand-in for the Agnetty library's LocalDefaultHandler (not served by any registry): runs
 * onHandle (which does nothing unless overridden) and reports a throw as the future's exception.
 */
package com.android.agnetty.future.local;

import android.content.Context;

import com.android.agnetty.core.event.ExceptionEvent;
import com.android.agnetty.core.event.MessageEvent;

public class LocalDefaultHandler extends LocalHandler {

    public LocalDefaultHandler(Context context) {
        super(context);
    }

    @Override
    public void onExecute(MessageEvent event) throws Exception {
        onHandle(event);
    }

    /** The work itself; a future whose handler commits nothing completes with null. */
    public void onHandle(MessageEvent event) throws Exception {
    }

    @Override
    public void onException(ExceptionEvent event) {
        event.getFuture().commitException(null, event.getException());
    }

    @Override
    public void onDispose() {
    }
}
