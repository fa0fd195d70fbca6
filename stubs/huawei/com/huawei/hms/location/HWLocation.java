/*
 * Stand-in for the Huawei Location Kit HWLocation (the kit is not served by any registry): one
 * position fix.
 */
package com.huawei.hms.location;

public class HWLocation {
    private double latitude;
    private double longitude;
    private long time;
    private String provider;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
