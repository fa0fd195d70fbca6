/*
 * One listener's subscription: the minimum time and distance between deliveries, plus the time and
 * point of the last delivery, which LocationNotifier updates.
 */
package app.location;

import android.location.LocationListener;

import app.positioning.GpsLocationListener;

public final class LocationRequest2 {

    public final LocationListener listener;
    public final long minIntervalMillis;
    public final float minDistanceMeters;

    /**
     * Starting at 0 lets the first fix pass the time test, and the first distance is measured from
     * (0, 0).
     */
    public long lastNotifyTime = 0;             //上次通知时间
    public GeoPoint lastLocation = new GeoPoint(0);

    public LocationRequest2(long minIntervalMillis, float minDistanceMeters, GpsLocationListener listener) {
        this.minIntervalMillis = minIntervalMillis;
        this.minDistanceMeters = minDistanceMeters;
        this.listener = listener;
    }
}
