package app.task;

/**
 * A unit of work for {@link BackgroundTaskRunner}: subclasses put the work in execute(), which
 * runs on the pool thread that picks the task up.
 */
public abstract class DeferredTask implements Runnable {

    @Override
    public void run() {
        execute();
    }

    public abstract void execute();
}
