/*
 * Builds futures that post an AppRequest through HttpJsonDefaultHandler; the Builder collects the
 * request, listener and tag and copies them onto a new future.
 */
package com.ixrirel.elvshi.future;

import android.content.Context;

import com.android.agnetty.core.AgnettyFutureListener;
import com.ixrirel.elvshi.pojo.http.AppRequest;

/**
 * Posts an AppRequest as JSON to the API server and hands the listener an AppResponse (through
 * HttpJsonDefaultHandler).
 */
public class HttpJsonFuture extends HttpRestFuture {

    public HttpJsonFuture(Context context) {
        super(context);
        // The handler class is set here, so every HttpJsonFuture runs its request through
        // HttpJsonDefaultHandler.
        mHandlerCls = HttpJsonDefaultHandler.class;
    }

    public static class Builder {

        private final Context mContext;
        private AppRequest mData;
        private AgnettyFutureListener mListener;
        private Object mTag;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setData(AppRequest data) {
            mData = data;
            return this;
        }

        public Builder setListener(AgnettyFutureListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setTag(Object tag) {
            mTag = tag;
            return this;
        }

        /**
         * Each call makes a new future from the current fields, so one Builder can create several
         * futures with the same request and listener.
         */
        public HttpJsonFuture create() {
            HttpJsonFuture future = new HttpJsonFuture(mContext);
            future.mData = mData;
            future.mListener = mListener;
            future.mTag = mTag;
            future.mPool = 1;
            return future;
        }

        /**
         * Same as create() followed by execute(), and returns the future already running.
         */
        public HttpJsonFuture execute() {
            HttpJsonFuture future = create();
            future.execute();
            return future;
        }
    }
}
