/*
 * Stand-in for the Huawei Map Kit Marker (the kit is not served by any registry): a marker shown
 * by the stand-in map.
 */
package com.huawei.hms.maps.model;

public final class Marker {
    private LatLng position;
    private String title;
    private final Runnable onChange;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.title = options.title;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        onChange.run();
    }
}
