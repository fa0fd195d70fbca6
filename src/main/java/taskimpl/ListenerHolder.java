package taskimpl;

/**
 * One listener added to a LocationTaskImpl. kind is the android.support.v4.media.PostedCallbackRunnable action that
 * delivers it: 13 complete, 14 failure, 15 success. The listener is read and called under lock.
 */
public final class ListenerHolder {
    public static final int COMPLETE = 13;
    public static final int FAILURE = 14;
    public static final int SUCCESS = 15;

    public final Object lock = new Object();
    public final int kind;
    public Object listener;

    public ListenerHolder(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
