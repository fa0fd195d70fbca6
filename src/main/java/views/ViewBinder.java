package views;

/**
 * Wires fields and listeners of a screen once its views exist. A screen registers itself with
 * {@link app.order.tabs.SelectListenerHub#addListener} and is called back when the hub is
 * notified after setContentView or onViewCreated.
 */
public interface ViewBinder {

    void bindViews(ViewFinder finder);
}
