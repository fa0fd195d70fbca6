/*
 * Builds form futures. Builder keeps its settings until create() copies them onto a fresh
 * HttpFormFuture, and execute() does the same and then starts the future. The handler class chosen
 * decides the target URL: HttpFormSendMobileHandler, for instance, takes the request's path as the
 * full URL.
 */
package com.ixrirel.elvshi.future;

import android.content.Context;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.future.upload.form.FormUploadFile;
import com.ixrirel.elvshi.pojo.http.AppRequest;

/**
 * Posts an AppRequest as a form (multipart when it carries files) to the API server and hands the
 * listener an AppResponse (through HttpFormDefaultHandler unless another handler is set).
 */
public class HttpFormFuture extends HttpIForensicFuture {

    public HttpFormFuture(Context context) {
        super(context);
        mHandlerCls = HttpFormDefaultHandler.class;
    }

    public static class Builder {

        private final Context mContext;
        private Class<? extends HttpIForensicHandler> mHandlerCls;
        private AppRequest mData;
        private AgnettyFutureListener mListener;
        private Object mTag;
        private FormUploadFile[] mUploadFiles;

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

        public Builder setHandler(Class<? extends HttpIForensicHandler> handlerCls) {
            mHandlerCls = handlerCls;
            return this;
        }

        /** Files sent when the request itself carries none. */
        public Builder setUploadFiles(FormUploadFile... uploadFiles) {
            // Called with no arguments, this stores an empty array rather than null. create() then
            // still sets it, and formBody treats an empty list like no files.
            mUploadFiles = uploadFiles;
            return this;
        }

        public HttpFormFuture create() {
            HttpFormFuture future = new HttpFormFuture(mContext);
            // A null handler keeps the default that the constructor set. A handler class given
            // here must extend HttpIForensicHandler.
            if (mHandlerCls != null) {
                future.mHandlerCls = mHandlerCls;
            }
            future.mData = mData;
            future.mListener = mListener;
            future.mTag = mTag;
            future.mPool = 1;
            // These files are set only when given. HttpFormDefaultHandler.onEncode later calls
            // setUploadFiles again with the request's own files whenever it has some, so these
            // serve as the fallback.
            if (mUploadFiles != null) {
                future.setUploadFiles(mUploadFiles);
            }
            return future;
        }

        public HttpFormFuture execute() {
            HttpFormFuture future = create();
            future.execute();
            return future;
        }
    }
}
