package com.huawei.hms.locationSdk;

import com.huawei.hms.location.HWLocation;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationResult;

import java.util.Collections;

/**
 * A registered location callback; a(holder, fix) hands one fix to it as a LocationResult.
 */
public final class LocationCallbackHolder {
    public final LocationCallback callback;

    public LocationCallbackHolder(LocationCallback callback) {
        this.callback = callback;
    }

    public static void a(LocationCallbackHolder holder, HWLocation location) {
        holder.callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
    }
}
