/*
 * Stand-in for the Agnetty library's LocalFuture (not served by any registry): a future that runs
 * a LocalHandler (by default LocalDefaultHandler, so a scheduled LocalFuture without a handler just
 * calls its listener's onComplete(null) at each run).
 */
package com.android.agnetty.future.local;

import android.content.Context;

import com.android.agnetty.core.AgnettyFuture;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.event.ExceptionEvent;
import com.android.agnetty.core.event.MessageEvent;

public class LocalFuture extends AgnettyFuture {

    private LocalHandler mHandler;

    public LocalFuture(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return (mHandlerCls == null ? LocalDefaultHandler.class : mHandlerCls).getName();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (mHandler == null) {
            if (mHandlerCls == null) {
                mHandler = new LocalDefaultHandler(mContext);
            } else {
                try {
                    mHandler = ((Class<? extends LocalHandler>) mHandlerCls).getConstructor(Context.class)
                            .newInstance(mContext);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        if (mListener != null) {
            mListener.setFuture(this);
        }

        try {
            MessageEvent event = new MessageEvent();
            event.setFuture(this);
            event.setData(mData);
            mHandler.onExecute(event);
            if (!mFinished) {
                commitComplete(null, false);
            }
        } catch (Exception e) {
            ExceptionEvent event = new ExceptionEvent();
            event.setFuture(this);
            event.setException(e);
            mHandler.onException(event);
            if (!mFinished) {
                commitException(null, e, false);
            }
        } finally {
            mHandler.onDispose();
        }
    }

    public static class Builder {

        private final Context mContext;
        private Class<? extends LocalHandler> mHandlerCls;
        private Object mData;
        private AgnettyFutureListener mListener;
        private Object mTag;

        private int mScheduleTrigger;
        private int mScheduleInterval;
        private int mScheduleTimes;
        private boolean mIsSchedule;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setHandler(Class<? extends LocalHandler> handlerCls) {
            mHandlerCls = handlerCls;
            return this;
        }

        public Builder setData(Object data) {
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
         * First run after trigger ms, then every interval ms, times runs in all (no limit when 0 or
         * less). A negative trigger or an interval of 0 or less leaves the future unscheduled.
         */
        public Builder setSchedule(int trigger, int interval, int times) {
            if (trigger >= 0 && interval > 0) {
                mScheduleTrigger = trigger;
                mScheduleInterval = interval;
                mScheduleTimes = times;
                mIsSchedule = true;
            } else {
                mIsSchedule = false;
            }
            return this;
        }

        public LocalFuture create() {
            LocalFuture future = new LocalFuture(mContext);
            future.mHandlerCls = mHandlerCls;
            future.mData = mData;
            future.mListener = mListener;
            future.mTag = mTag;
            future.mPool = 1;
            future.mScheduleTrigger = mScheduleTrigger;
            future.mScheduleInterval = mScheduleInterval;
            future.mScheduleTimes = mScheduleTimes;
            future.mIsSchedule = mIsSchedule;
            return future;
        }

        public LocalFuture execute() {
            LocalFuture future = create();
            future.execute();
            return future;
        }
    }
}
