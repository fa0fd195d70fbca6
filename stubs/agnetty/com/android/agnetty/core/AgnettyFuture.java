/*
 * Stand-in for the Agnetty library's AgnettyFuture (not served by any registry): a piece of work
 * that execute() runs on a background pool (at once, after a delay, or on a schedule) and whose
 * outcome reaches the listener on the main thread.
 */
package com.android.agnetty.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;

public abstract class AgnettyFuture implements Runnable {

    private static final int START = 0;
    private static final int PROGRESS = 1;
    private static final int COMPLETE = 2;
    private static final int EXCEPTION = 3;

    protected Context mContext;
    protected Class<? extends AgnettyHandler> mHandlerCls;
    protected Object mData;
    protected AgnettyFutureListener mListener;
    protected Object mTag;

    /** Pool id; every pool is served by the manager's one executor. */
    protected int mPool;

    /** Delay in milliseconds before the only run; the type (0 to 3) is kept as given. */
    protected int mDelayType;
    protected int mDelayTime;
    protected boolean mIsDelay;

    /**
     * Schedule: first run after mScheduleTrigger ms, then every mScheduleInterval ms, mScheduleTimes
     * runs in all (no limit when 0 or less); the type (0 to 3) is kept as given.
     */
    protected int mScheduleType;
    protected int mScheduleTrigger;
    protected int mScheduleInterval;
    protected int mScheduleTimes;
    protected boolean mIsSchedule;

    /** Set by a committing call of the current run; reset before each run. */
    protected volatile boolean mFinished;

    private volatile boolean mCancelled;
    private volatile Future<?> mTask;

    public AgnettyFuture(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Object getData() {
        return mData;
    }

    public Object getTag() {
        return mTag;
    }

    public void setListener(AgnettyFutureListener listener) {
        mListener = listener;
    }

    public String getName() {
        return getClass().getName();
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    /**
     * Starts the future: the listener's onStart, then run() on the background pool as the delay or
     * schedule says. Returns the future's name.
     */
    public String execute() {
        mCancelled = false;
        mFinished = false;
        if (mListener != null) {
            mListener.setFuture(this);
        }
        commitStart(null);
        AgnettyManager.getInstance(mContext).submit(this);
        return getName();
    }

    /**
     * Stops the future: a run not yet started (or a later scheduled run) does not happen, and
     * nothing more reaches the listener.
     */
    public void cancel() {
        mCancelled = true;
        Future<?> task = mTask;
        if (task != null) {
            task.cancel(false);
        }
        AgnettyManager.getInstance(mContext).remove(this);
    }

    void setTask(Future<?> task) {
        mTask = task;
    }

    /** One run on the pool: a throw that no handler committed reaches onException. */
    void runOnce() {
        if (mCancelled) {
            return;
        }
        mFinished = false;
        try {
            run();
        } catch (Throwable t) {
            if (!mFinished) {
                commitException(null, t instanceof Exception ? (Exception) t : new AgnettyException(t), false);
            }
        }
    }

    public void commitStart(Object data) {
        deliver(START, data, null, 0);
    }

    public void commitProgress(Object data, int progress) {
        deliver(PROGRESS, data, null, progress);
    }

    public void commitComplete(Object data) {
        commitComplete(data, true);
    }

    /** finish: whether this run counts as finished afterwards (mFinished). */
    public void commitComplete(Object data, boolean finish) {
        if (finish) {
            mFinished = true;
        }
        deliver(COMPLETE, data, null, 0);
    }

    public void commitException(Object data, Exception exception) {
        commitException(data, exception, true);
    }

    /** finish: whether this run counts as finished afterwards (mFinished). */
    public void commitException(Object data, Exception exception, boolean finish) {
        if (finish) {
            mFinished = true;
        }
        deliver(EXCEPTION, data, exception, 0);
    }

    private void deliver(final int kind, Object data, Exception exception, int progress) {
        final AgnettyFutureListener listener = mListener;
        if (listener == null || mCancelled) {
            return;
        }
        final AgnettyResult result = new AgnettyResult();
        result.setFuture(this);
        result.setAttach(data);
        result.setException(exception);
        result.setProgress(progress);
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (mCancelled) {
                    return;
                }
                switch (kind) {
                    case START:
                        listener.onStart(result);
                        break;
                    case PROGRESS:
                        listener.onProgress(result);
                        break;
                    case COMPLETE:
                        listener.onComplete(result);
                        break;
                    default:
                        listener.onException(result);
                        break;
                }
            }
        };
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            call.run();
        } else {
            new Handler(main).post(call);
        }
    }
}
