/*
 * Immutable coordinate pair whose text form puts latitude first.
 */
package app.util.misc;

/**
 * 简单的地理坐标点
 */
public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    /**
     * The arguments come in longitude, latitude order.
     */
    public GeoPoint(double longitude, double latitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String toString() {
        return "" + latitude + "," + longitude;
    }
}
