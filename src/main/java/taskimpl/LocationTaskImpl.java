package taskimpl;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.PostedCallbackRunnable;

import java.util.ArrayList;
import java.util.List;

import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.LocationTask;
import tasks.SuccessListener;

/**
 * The LocationTask the app completes itself: setResult or setException ends it once, and every
 * listener that applies is then posted to the main thread as a PostedCallbackRunnable runnable (complete listeners
 * always, success listeners on a result, failure listeners on an exception).
 */
public final class LocationTaskImpl extends LocationTask {

    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public Exception exception;
    private final List<ListenerHolder> holders = new ArrayList<>();

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        dispatchAll();
    }

    public void setException(Exception error) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = error;
        }
        dispatchAll();
    }

    @Override
    public LocationTask addCompleteListener(CompleteListener listener) {
        return add(new ListenerHolder(ListenerHolder.COMPLETE, listener));
    }

    @Override
    public LocationTask addSuccessListener(SuccessListener listener) {
        return add(new ListenerHolder(ListenerHolder.SUCCESS, listener));
    }

    @Override
    public LocationTask addFailureListener(FailureListener listener) {
        return add(new ListenerHolder(ListenerHolder.FAILURE, listener));
    }

    private LocationTask add(ListenerHolder holder) {
        boolean done;
        synchronized (lock) {
            done = complete;
            if (!done) {
                holders.add(holder);
            }
        }
        if (done) {
            dispatch(holder);
        }
        return this;
    }

    private void dispatchAll() {
        List<ListenerHolder> pending;
        synchronized (lock) {
            pending = new ArrayList<>(holders);
            holders.clear();
        }
        for (ListenerHolder holder : pending) {
            dispatch(holder);
        }
    }

    private void dispatch(ListenerHolder holder) {
        boolean failed;
        synchronized (lock) {
            failed = exception != null;
        }
        if (holder.kind == ListenerHolder.COMPLETE
                || (holder.kind == ListenerHolder.FAILURE && failed)
                || (holder.kind == ListenerHolder.SUCCESS && !failed)) {
            new Handler(Looper.getMainLooper()).post(new PostedCallbackRunnable(holder.kind, holder, this));
        }
    }
}
