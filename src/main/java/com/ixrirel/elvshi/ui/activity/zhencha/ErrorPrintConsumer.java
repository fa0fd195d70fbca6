/*
 * Acts as a one-argument callback chosen by type: type 2 takes a Boolean result, and every other
 * type treats the value as a Throwable and prints its stack trace.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import app.contacts.PushListFragment;
import functions.Consumer;

public final class ErrorPrintConsumer implements Consumer {
    // Selects which callback this instance acts as
    public final int type;

    public ErrorPrintConsumer(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        if (i == 0) {
            ((Throwable) obj).printStackTrace();
        } else if (i == 2) {
            // The cast throws ClassCastException if anything but a Boolean arrives.
            Boolean granted = (Boolean) obj;
            int defaultType = PushListFragment.DEFAULT_TYPE;
            granted.booleanValue();
        } else {
            ((Throwable) obj).printStackTrace();
        }
    }
}
