/*
 * Holds the settings for one HTTP request (URL, connection and read timeouts, retry count, string
 * properties, form fields and upload files) and runs it by passing a message event to a handler.
 * The nested Builder gathers the same settings plus queueing options (pool, delay, schedule),
 * copies them into a new future in create, and execute then starts that future. On run, the
 * handler is built lazily from the configured class, or a default class, through a constructor
 * that takes a Context. Completion or failure is committed only if the handler has not already
 * finished the future, and the handler's onDispose runs on both paths.
 */
package com.ixrirel.elvshi.future;

import android.content.Context;

import com.android.agnetty.core.AgnettyFuture;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyHandler;
import com.android.agnetty.core.event.ExceptionEvent;
import com.android.agnetty.core.event.MessageEvent;
import com.android.agnetty.future.upload.form.FormUploadFile;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class HttpIForensicFuture extends AgnettyFuture {

    private int mConnectionTimeout;
    private HashMap<String, String> mProperties;
    private int mReadTimeout;
    private int mRetry;
    private String mUrl;
    private HashMap<String, String> mUploadFields;
    private FormUploadFile[] mUploadFiles;
    private HttpIForensicHandler mHandler;
    /**
     * Set by cancel before the base cancel runs, so isCancel already reports true while that call
     * is in progress; nothing in this class resets it.
     */
    private boolean isCancel = false;

    public HttpIForensicFuture(Context context) {
        super(context);

        mProperties = new HashMap<String, String>();
        mUploadFields = new HashMap<String, String>();
        // An empty array rather than null, so the upload files can be iterated before any are set.
        mUploadFiles = new FormUploadFile[0];

        // Both timeouts start at 10 * 1000 = 10000, the same defaults the Builder applies.
        mConnectionTimeout = 10 * 1000;
        mReadTimeout = 10 * 1000;
    }

    @Override
    public void cancel() {
        isCancel = true;
        super.cancel();
    }

    public int getConnectionTimeout() {
        return mConnectionTimeout;
    }

    @Override
    public String getName() {
        // Uses the same fallback as run, so the name matches the handler class that would actually
        // be constructed.
        Class<?> cls = (mHandlerCls == null ? HttpIForensicDefaultHandler.class : mHandlerCls);
        return cls.getName();
    }

    /**
     * Returns the live map, so a caller's changes to it change this future's properties.
     */
    public HashMap<String, String> getProperties() {
        return mProperties;
    }

    public String getProperty(String key) {
        return mProperties.get(key);
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public int getRetry() {
        return mRetry;
    }

    public HashMap<String, String> getUploadFields() {
        return mUploadFields;
    }

    public FormUploadFile[] getUploadFiles() {
        return mUploadFiles;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isCancel() {
        return isCancel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // The handler is built only once; if run is called again on this future, the same handler
        // instance is reused.
        if (mHandler == null) {
            Class<? extends HttpIForensicHandler> cls = (Class<? extends HttpIForensicHandler>) mHandlerCls;

            if (cls == null) {
                mHandler = new HttpIForensicDefaultHandler(mContext);
            } else {
                try {
                    // The handler class needs a public constructor taking a Context. If lookup or
                    // construction fails, the error is rethrown as a RuntimeException before any
                    // handler exists, so nothing is committed and onDispose is not called.
                    Constructor<? extends HttpIForensicHandler> cons = cls.getConstructor(Context.class);
                    mHandler = cons.newInstance(mContext);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        // The listener gets a reference to this future before the handler starts work.
        if (mListener != null) {
            mListener.setFuture(this);
        }

        try {
            MessageEvent event = new MessageEvent();
            event.setFuture(this);
            event.setData(mData);
            mHandler.onExecute(event);
            // The handler may already have committed a result itself; this check stops a second
            // commit. Otherwise the future completes with a null result.
            if (!mFinished)
                commitComplete(null, false);
        } catch (Exception e) {
            ExceptionEvent event = new ExceptionEvent();
            event.setFuture(this);
            event.setException(e);
            // The handler sees the exception first. If onException throws, the commit below is
            // skipped and the new exception leaves run after onDispose.
            mHandler.onException(event);
            if (!mFinished)
                commitException(null, e, false);
        } finally {
            // Runs after success, failure, or an exception thrown from onException.
            mHandler.onDispose();
        }
    }

    public void setConnectionTimeout(int connectionTimeout) {
        mConnectionTimeout = connectionTimeout;
    }

    public void setProperty(String key, String value) {
        mProperties.put(key, value);
    }

    public void setReadTimeout(int readTimeout) {
        mReadTimeout = readTimeout;
    }

    public void setRetry(int retry) {
        mRetry = retry;
    }

    /**
     * Stores the caller's map itself, not a copy.
     */
    public void setUploadFields(HashMap<String, String> uploadFields) {
        mUploadFields = uploadFields;
    }

    /**
     * Calling with no arguments stores an empty array; an explicit null is stored as null.
     */
    public void setUploadFiles(FormUploadFile... uploadFiles) {
        mUploadFiles = uploadFiles;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public static class Builder {

        private Context mContext;
        private Class<? extends AgnettyHandler> mHandlerCls;
        private Object mData;
        private AgnettyFutureListener mListener;
        private Object mTag;
        private int mPool;

        private int mDelayType;
        private int mDelayTime;
        private boolean mIsDelay;
        private int mScheduleType;
        private int mScheduleTrigger;
        private int mScheduleInterval;
        private int mScheduleTimes;
        private boolean mIsSchedule;

        private String mUrl;
        private int mConnectionTimeout;
        private int mReadTimeout;
        private HashMap<String, String> mUploadFields;
        private FormUploadFile[] mUploadFiles;
        private HashMap<String, String> mProperties;
        private int mRetry;

        public Builder(Context context) {
            mContext = context;
            mUploadFields = new HashMap<String, String>();
            mUploadFiles = new FormUploadFile[0];
            mProperties = new HashMap<String, String>();
            mConnectionTimeout = 10 * 1000;
            mReadTimeout = 10 * 1000;
            // Requests go to pool 1 unless setPool changes it.
            mPool = 1;
        }

        /**
         * Maps and the files array are copied by reference, so futures created by the same builder
         * share one properties map. A later builder setProperty also shows up in futures that were
         * already created.
         */
        public HttpIForensicFuture create() {
            HttpIForensicFuture future = new HttpIForensicFuture(mContext);
            future.mHandlerCls = mHandlerCls;
            future.mData = mData;
            future.mListener = mListener;
            future.mTag = mTag;
            future.mPool = mPool;

            future.mDelayType = mDelayType;
            future.mDelayTime = mDelayTime;
            future.mIsDelay = mIsDelay;
            future.mScheduleType = mScheduleType;
            future.mScheduleTrigger = mScheduleTrigger;
            future.mScheduleInterval = mScheduleInterval;
            future.mScheduleTimes = mScheduleTimes;
            future.mIsSchedule = mIsSchedule;

            future.mUrl = mUrl;
            future.mConnectionTimeout = mConnectionTimeout;
            future.mReadTimeout = mReadTimeout;
            future.mUploadFields = mUploadFields;
            future.mUploadFiles = mUploadFiles;
            future.mProperties = mProperties;
            future.mRetry = mRetry;

            return future;
        }

        /**
         * Returns the started future so the caller can cancel it or query it.
         */
        public HttpIForensicFuture execute() {
            HttpIForensicFuture future = create();
            future.execute();
            return future;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            mConnectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setData(Object data) {
            mData = data;
            return this;
        }

        public Builder setDelay(int delay) {
            // Uses pool type 0.
            return setDelay(0, delay);
        }

        /**
         * Delay and schedule exclude each other, so the most recent call wins. A negative delay or
         * a pool type outside 0 to 3 turns delay off and leaves the stored type and time
         * unchanged. For example, setDelay(5, 1000) gives mIsDelay false.
         */
        public Builder setDelay(int poolType, int delay) {
            mIsSchedule = false;
            if (delay < 0) {
                mIsDelay = false;
            } else if (!(poolType == 0 || poolType == 1
                || poolType == 2 || poolType == 3)) {
                mIsDelay = false;
            } else {
                mDelayType = poolType;
                mDelayTime = delay;
                mIsDelay = true;
            }
            return this;
        }

        public Builder setHandler(Class<? extends HttpIForensicHandler> handlerCls) {
            mHandlerCls = handlerCls;
            return this;
        }

        public Builder setListener(AgnettyFutureListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setPool(int pool) {
            mPool = pool;
            return this;
        }

        public Builder setProperty(String key, String value) {
            mProperties.put(key, value);
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            mReadTimeout = readTimeout;
            return this;
        }

        public Builder setRetry(int retry) {
            mRetry = retry;
            return this;
        }

        public Builder setSchedule(int trigger, int interval, int times) {
            // Uses pool type 0.
            return setSchedule(0, trigger, interval, times);
        }

        /**
         * Needs trigger >= 0 and interval > 0; times is stored without a check. For example,
         * setSchedule(0, 500, 0, 3) fails on the interval, so scheduling is disabled. Any delay
         * set earlier is cleared either way.
         */
        public Builder setSchedule(int poolType, int trigger, int interval, int times) {
            mIsDelay = false;
            if (trigger < 0 || interval <= 0) {
                mIsSchedule = false;
            } else if (!(poolType == 0 || poolType == 1
                || poolType == 2 || poolType == 3)) {
                mIsSchedule = false;
            } else {
                mScheduleType = poolType;
                mScheduleTrigger = trigger;
                mScheduleInterval = interval;
                mScheduleTimes = times;
                mIsSchedule = true;
            }
            return this;
        }

        public Builder setTag(Object tag) {
            mTag = tag;
            return this;
        }

        /**
         * Replaces the whole map rather than merging into it.
         */
        public Builder setUploadFields(HashMap<String, String> uploadFields) {
            mUploadFields = uploadFields;
            return this;
        }

        /**
         * Replaces any files set earlier; calling with no arguments clears them to an empty array.
         */
        public Builder setUploadFiles(FormUploadFile... uploadFiles) {
            mUploadFiles = uploadFiles;
            return this;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }
    }
}
