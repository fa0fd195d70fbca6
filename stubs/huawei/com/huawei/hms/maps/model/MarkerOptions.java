/*
 * Stand-in for the Huawei Map Kit MarkerOptions (the kit is not served by any registry): where a
 * marker goes and what it says.
 */
package com.huawei.hms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
