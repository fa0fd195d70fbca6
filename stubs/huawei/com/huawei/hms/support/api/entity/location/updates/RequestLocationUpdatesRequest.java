/*
 * Stand-in for the Huawei Location Kit RequestLocationUpdatesRequest (the kit is not served by any
 * registry): a LocationRequest as passed to a location provider.
 */
package com.huawei.hms.support.api.entity.location.updates;

import com.huawei.hms.location.LocationRequest;

public class RequestLocationUpdatesRequest {
    private LocationRequest locationRequest;

    public RequestLocationUpdatesRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
    }

    public LocationRequest getLocationRequest() {
        return locationRequest;
    }

    public void setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
    }
}
