/*
 * Stand-in for the Huawei Location Kit LocationCallback (the kit is not served by any registry):
 * subclassed by the app to receive fixes.
 */
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
