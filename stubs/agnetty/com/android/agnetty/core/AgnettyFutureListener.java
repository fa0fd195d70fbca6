/*
 * Stand-in for the Agnetty library's AgnettyFutureListener (not served by any registry): the
 * callbacks of a future, all run on the main thread; each does nothing unless overridden.
 */
package com.android.agnetty.core;

public class AgnettyFutureListener {

    private AgnettyFuture mFuture;

    public AgnettyFutureListener() {
    }

    public AgnettyFuture getFuture() {
        return mFuture;
    }

    public void setFuture(AgnettyFuture future) {
        mFuture = future;
    }

    public void onStart(AgnettyResult result) {
    }

    public void onProgress(AgnettyResult result) {
    }

    public void onComplete(AgnettyResult result) {
    }

    public void onException(AgnettyResult result) {
    }
}
