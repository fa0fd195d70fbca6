package manager;

import wrapper.LocationRequestWrapper;
import wrapper.RequestCache;

/**
 * Hands location results to the registrations in RequestCache; an invalid registration is dropped
 * through removeRequest. enabled tells whether result dispatching is switched on.
 */
public final class LocationDispatcher {

    public static boolean enabled = true;

    public void removeRequest(LocationRequestWrapper wrapper) {
        // A registration without an id was never cached under one.
        if (wrapper.getId() != null) {
            RequestCache.getInstance().requests.remove(wrapper.getId());
        }
    }
}
