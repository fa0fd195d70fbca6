/*
 * Stand-in for the Agnetty library's LocalHandler (not served by any registry): a handler for work
 * done on the device, without a request.
 */
package com.android.agnetty.future.local;

import android.content.Context;

import com.android.agnetty.core.AgnettyHandler;

public abstract class LocalHandler extends AgnettyHandler {

    public LocalHandler(Context context) {
        super(context);
    }
}
