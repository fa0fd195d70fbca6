/*
 * Stand-in for the Agnetty library's MessageEvent (not served by any registry): a future and the
 * data a handler works on.
 */
package com.android.agnetty.core.event;

import com.android.agnetty.core.AgnettyFuture;

public class MessageEvent {

    private AgnettyFuture mFuture;
    private Object mData;

    public MessageEvent() {
    }

    public AgnettyFuture getFuture() {
        return mFuture;
    }

    public void setFuture(AgnettyFuture future) {
        mFuture = future;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }
}
