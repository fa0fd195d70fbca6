package app.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread: background tasks hand their results to the screens through it.
 * The task is always posted, never run inline, so it runs after the caller's current message.
 */
public final class UiTaskRunner {

    private UiTaskRunner() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
