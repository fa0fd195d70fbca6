/*
 * Stand-in for the Huawei Location Kit FusedLocationProviderClient (the kit is not served by any
 * registry). There is no location device: every fix is the position set in the system properties
 * elvshi.location.lat and elvshi.location.lng (decimal degrees, WGS-84), read when the fix is
 * made; without them the default is 39.9042, 116.4074. Fixes are posted to the callback's looper,
 * one per request interval, until the request's number of updates is reached or the callback is
 * removed.
 */
package com.huawei.hms.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    public static final String LAT_PROPERTY = "elvshi.location.lat";
    public static final String LNG_PROPERTY = "elvshi.location.lng";
    static final double DEFAULT_LAT = 39.9042;
    static final double DEFAULT_LNG = 116.4074;

    private final Map<LocationCallback, Handler> active = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        // The stand-in needs no context: positions come from the system properties.
    }

    /** The configured position as a fix made now. */
    public static HWLocation currentLocation() {
        HWLocation location = new HWLocation();
        location.setLatitude(readDegrees(LAT_PROPERTY, DEFAULT_LAT));
        location.setLongitude(readDegrees(LNG_PROPERTY, DEFAULT_LNG));
        location.setTime(System.currentTimeMillis());
        location.setProvider("fused");
        return location;
    }

    private static double readDegrees(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        active.put(callback, handler);
        deliver(request, callback, handler, Math.max(1, request.getNumUpdates()));
    }

    private void deliver(LocationRequest request, LocationCallback callback, Handler handler, int remaining) {
        handler.post(() -> {
            if (active.get(callback) != handler) {
                return;
            }
            callback.onLocationResult(new LocationResult(Collections.singletonList(currentLocation())));
            if (remaining > 1) {
                handler.postDelayed(() -> deliver(request, callback, handler, remaining - 1),
                        Math.max(0L, request.getInterval()));
            } else {
                active.remove(callback);
            }
        });
    }

    public void removeLocationUpdates(LocationCallback callback) {
        Handler handler = active.remove(callback);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
