/*
 * Stand-in for the Agnetty library's AgnettyResult (not served by any registry): what a future
 * hands to its listener (the committed data, the exception, the progress).
 */
package com.android.agnetty.core;

public class AgnettyResult {

    private AgnettyFuture mFuture;
    private Object mAttach;
    private Exception mException;
    private int mProgress;

    public AgnettyResult() {
    }

    public AgnettyFuture getFuture() {
        return mFuture;
    }

    public void setFuture(AgnettyFuture future) {
        mFuture = future;
    }

    public Object getAttach() {
        return mAttach;
    }

    public void setAttach(Object attach) {
        mAttach = attach;
    }

    public Exception getException() {
        return mException;
    }

    public void setException(Exception exception) {
        mException = exception;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }
}
