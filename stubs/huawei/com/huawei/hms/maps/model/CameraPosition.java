/*
 * Stand-in for the Huawei Map Kit CameraPosition (the kit is not served by any registry): the map
 * centre and zoom level.
 */
package com.huawei.hms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
