/*
 * Uncaught-exception handler that keeps its Context and, for each uncaught throwable, starts a new
 * thread running MultiTaskRunnable with selector 3, itself and the throwable.
 */
package app.callbacks;

import android.content.Context;

import app.task.MultiTaskRunnable;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        new Thread(new MultiTaskRunnable(3, this, th)).start();
    }
}
