/*
 * Stand-in for the Agnetty library's AgnettyManager (not served by any registry): the pool that
 * runs the futures, and the register of those not yet done (found and cancelled by tag).
 */
package com.android.agnetty.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AgnettyManager {

    private static final int THREADS = 8;

    private static AgnettyManager sInstance;

    private final ScheduledThreadPoolExecutor mExecutor;
    /** Futures started and not yet done or cancelled. */
    private final List<AgnettyFuture> mFutures = new ArrayList<AgnettyFuture>();
    /** Futures with work waiting or running (a scheduled one only while a run is on). */
    private final Set<AgnettyFuture> mBusy = new HashSet<AgnettyFuture>();

    private AgnettyManager() {
        final AtomicInteger count = new AtomicInteger();
        mExecutor = new ScheduledThreadPoolExecutor(THREADS, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "agnetty-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        mExecutor.setRemoveOnCancelPolicy(true);
    }

    public static synchronized AgnettyManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AgnettyManager();
        }
        return sInstance;
    }

    /** A started future with this tag that is not done yet, or null. */
    public synchronized AgnettyFuture getFutureByTag(Object tag) {
        for (AgnettyFuture future : mFutures) {
            if (tag == null ? future.mTag == null : tag.equals(future.mTag)) {
                return future;
            }
        }
        return null;
    }

    public void cancelFutureByTag(Object tag) {
        List<AgnettyFuture> found = new ArrayList<AgnettyFuture>();
        synchronized (this) {
            for (AgnettyFuture future : mFutures) {
                if (tag == null ? future.mTag == null : tag.equals(future.mTag)) {
                    found.add(future);
                }
            }
        }
        for (AgnettyFuture future : found) {
            future.cancel();
        }
    }

    /** Cancels every started future. */
    public void cancelAll() {
        List<AgnettyFuture> found;
        synchronized (this) {
            found = new ArrayList<AgnettyFuture>(mFutures);
        }
        for (AgnettyFuture future : found) {
            future.cancel();
        }
    }

    /** True when no future has work waiting or running (scheduled ones between runs count as idle). */
    public synchronized boolean isIdle() {
        return mBusy.isEmpty();
    }

    /** Waits until isIdle() or the time is up; returns isIdle(). */
    public synchronized boolean awaitIdle(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!mBusy.isEmpty()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            wait(left);
        }
        return mBusy.isEmpty();
    }

    void submit(final AgnettyFuture future) {
        synchronized (this) {
            if (!mFutures.contains(future)) {
                mFutures.add(future);
            }
        }
        if (future.mIsSchedule) {
            final int times = future.mScheduleTimes;
            Runnable tick = new Runnable() {
                private int mRuns;

                @Override
                public void run() {
                    if (future.isCancelled()) {
                        return;
                    }
                    busy(future, true);
                    try {
                        future.runOnce();
                    } finally {
                        busy(future, false);
                    }
                    mRuns++;
                    if (times > 0 && mRuns >= times) {
                        future.setTask(null);
                        remove(future);
                        throw new EndOfSchedule();
                    }
                }
            };
            future.setTask(mExecutor.scheduleAtFixedRate(tick, Math.max(0, future.mScheduleTrigger),
                    future.mScheduleInterval, TimeUnit.MILLISECONDS));
        } else {
            busy(future, true);
            Runnable once = new Runnable() {
                @Override
                public void run() {
                    try {
                        future.runOnce();
                    } finally {
                        remove(future);
                    }
                }
            };
            if (future.mIsDelay) {
                future.setTask(mExecutor.schedule(once, future.mDelayTime, TimeUnit.MILLISECONDS));
            } else {
                future.setTask(mExecutor.submit(once));
            }
        }
    }

    synchronized void remove(AgnettyFuture future) {
        mFutures.remove(future);
        mBusy.remove(future);
        notifyAll();
    }

    private synchronized void busy(AgnettyFuture future, boolean on) {
        if (on) {
            mBusy.add(future);
        } else {
            mBusy.remove(future);
            notifyAll();
        }
    }

    /** Thrown by the last run of a schedule: a periodic task that throws is not run again. */
    private static final class EndOfSchedule extends RuntimeException {
        private static final long serialVersionUID = 1L;

        EndOfSchedule() {
            super(null, null, false, false);
        }
    }
}
