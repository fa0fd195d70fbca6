package wrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The live location-update registrations by id, shared by the providers that deliver results.
 */
public final class RequestCache {

    private static final RequestCache INSTANCE = new RequestCache();

    public final Map<String, LocationRequestWrapper> requests = new ConcurrentHashMap<>();

    private RequestCache() {
    }

    public static RequestCache getInstance() {
        return INSTANCE;
    }
}
