package com.hihonor.push.sdk;

/**
 * One pushed notification on its way through the app's BaseExtensionService. The static methods
 * are the steps the callers run: d starts it, c hands it to the service, a takes the service's
 * result, b ends it with the original content when no result came.
 */
public final class NotificationExtendTask {
    public final RemoteNotificationContent original;
    public BaseExtensionService service;
    public RemoteNotificationContent result;
    public boolean finished;

    public NotificationExtendTask(RemoteNotificationContent original, BaseExtensionService service) {
        this.original = original;
        this.service = service;
    }

    /** The service's result; only the first one counts. */
    public static void a(NotificationExtendTask task, RemoteNotificationContent content) {
        if (task.finished) {
            return;
        }
        task.result = content;
        task.finished = true;
    }

    /** Ends the task with the unchanged content unless a result already came. */
    public static void b(NotificationExtendTask task) {
        a(task, task.original);
    }

    /** Hands the content to the service, which reports back through a. */
    public static void c(NotificationExtendTask task, BaseExtensionService service) {
        task.service = service;
        service.onExtend(task.original, content -> a(task, content));
    }

    /** Starts the task: through the service when there is one, else ends it unchanged. */
    public static void d(NotificationExtendTask task) {
        if (task.service != null) {
            c(task, task.service);
        } else {
            b(task);
        }
    }
}
