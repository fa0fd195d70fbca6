/*
 * Stand-in for the Huawei Map Kit CameraUpdate (the kit is not served by any registry): a move of
 * the map centre, with a new zoom level or keeping the current one (zoom < 0).
 */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
