package tasks;

/**
 * The result of an asynchronous location call (a request for updates, a settings check): it
 * completes once, with a result or an exception, and tells the listeners added to it on the main
 * thread. A listener added after completion is told at once.
 */
public abstract class LocationTask {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract LocationTask addCompleteListener(CompleteListener listener);

    public abstract LocationTask addSuccessListener(SuccessListener listener);

    public abstract LocationTask addFailureListener(FailureListener listener);
}
