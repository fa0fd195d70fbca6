package tasks;

/**
 * The writable side of a task: whoever runs the work completes it once, with a result or with
 * the exception the work threw. A second completion is refused.
 */
public class CompletionTask<T> {

    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception exception;

    public final void setResult(T value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
    }

    public final void setException(Exception error) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = error;
        }
    }
}
