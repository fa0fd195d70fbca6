/*
 * Stand-in for the Huawei Map Kit OnMapReadyCallback (the kit is not served by any registry):
 * receives the map of a MapView once it is ready.
 */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
