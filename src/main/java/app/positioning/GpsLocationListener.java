package app.positioning;

import android.location.LocationListener;

/**
 * A platform LocationListener registered with the GPS provider client through a LocationRequest2.
 */
public interface GpsLocationListener extends LocationListener {
}
