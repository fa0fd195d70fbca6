package wrapper;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

import provider.LocationListenerWrapper;

/**
 * One location-update registration of the location kit: the request, the listener that receives
 * its results and the id it is cached under in RequestCache.
 */
public final class LocationRequestWrapper {

    public final String id;
    public final RequestLocationUpdatesRequest request;
    public final LocationListenerWrapper listener;

    public LocationRequestWrapper(String id, RequestLocationUpdatesRequest request, LocationListenerWrapper listener) {
        this.id = id;
        this.request = request;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    /** The priority of the wrapped LocationRequest, or -1 when there is none. */
    public int getPriority() {
        LocationRequest locationRequest = request == null ? null : request.getLocationRequest();
        return locationRequest == null ? -1 : locationRequest.getPriority();
    }
}
