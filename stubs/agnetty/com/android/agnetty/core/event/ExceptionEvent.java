/*
 * Stand-in for the Agnetty library's ExceptionEvent (not served by any registry): a future and the
 * exception its handler threw.
 */
package com.android.agnetty.core.event;

import com.android.agnetty.core.AgnettyFuture;

public class ExceptionEvent {

    private AgnettyFuture mFuture;
    private Exception mException;

    public ExceptionEvent() {
    }

    public AgnettyFuture getFuture() {
        return mFuture;
    }

    public void setFuture(AgnettyFuture future) {
        mFuture = future;
    }

    public Exception getException() {
        return mException;
    }

    public void setException(Exception exception) {
        mException = exception;
    }
}
