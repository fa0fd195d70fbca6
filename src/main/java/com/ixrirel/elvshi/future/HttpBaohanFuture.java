/*
 * Builds futures that post to the guarantee-letter server. The constructor installs the handler,
 * and Builder holds data, listener and tag until create() copies them onto a fresh future.
 */
package com.ixrirel.elvshi.future;

import android.content.Context;

import com.android.agnetty.core.AgnettyFutureListener;
import com.ixrirel.elvshi.pojo.http.AppRequest;

/**
 * Posts an AppRequest as a form (multipart when it carries files) to the guarantee-letter server
 * and hands the listener an AppResponse (through HttpBaohanDefaultHandler).
 */
public class HttpBaohanFuture extends HttpIForensicFuture {

    public HttpBaohanFuture(Context context) {
        super(context);
        // Unlike HttpFormFuture.Builder, this Builder has no setter for the handler, so every
        // future it builds uses this handler class.
        mHandlerCls = HttpBaohanDefaultHandler.class;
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

        public HttpBaohanFuture create() {
            HttpBaohanFuture future = new HttpBaohanFuture(mContext);
            future.mData = mData;
            future.mListener = mListener;
            future.mTag = mTag;
            future.mPool = 1;
            return future;
        }

        /**
         * Each call builds and starts a separate future, so calling execute twice sends the
         * request twice.
         */
        public HttpBaohanFuture execute() {
            HttpBaohanFuture future = create();
            future.execute();
            return future;
        }
    }
}
