/*
 * Mutable latitude/longitude pair in degrees, which the notifier passes to
 * Location.distanceBetween.
 */
package app.location;

//经纬度
public final class GeoPoint {
    public double latitude;
    public double longitude;

    public GeoPoint(double latitude, double longitude) {
        setCoordinates(latitude, longitude);
    }

    public GeoPoint(int i) {
        initDefault(i);
    }

    private void setCoordinates(double lat, double lng) {
        latitude = lat;
        longitude = lng;
    }

    /**
     * Both branches leave the point at (0, 0), since double fields start at 0.0.
     */
    private void initDefault(final int i) {
        if (i == 1) {

        } else {
            setCoordinates(0.0d, 0.0d);
        }
    }
}
