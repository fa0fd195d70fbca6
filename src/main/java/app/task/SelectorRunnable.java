/*
 * Runs one of two static calls on a NotificationExtendTask, chosen by a selector fixed at
 * construction.
 */
package app.task;

public final class SelectorRunnable implements Runnable {
    public final int selector;
    public final com.hihonor.push.sdk.NotificationExtendTask target;

    public SelectorRunnable(com.hihonor.push.sdk.NotificationExtendTask task, int selector) {
        this.selector = selector;
        this.target = task;
    }

    // Dispatches to one of two callbacks on the push client depending on the selector.
    @Override
    public final void run() {
        int selector = this.selector;
        com.hihonor.push.sdk.NotificationExtendTask task = this.target;
        // Selector 0 calls d; every other value, negative included, calls b.
        switch (selector) {
            case 0:
                com.hihonor.push.sdk.NotificationExtendTask.d(task);
                return;
            default:
                com.hihonor.push.sdk.NotificationExtendTask.b(task);
                return;
        }
    }
}
