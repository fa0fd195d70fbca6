package app.gps;

import android.location.Location;

import java.util.concurrent.CopyOnWriteArrayList;

import app.location.LocationConfig;
import app.location.LocationNotifier;
import app.location.LocationRequest2;

/**
 * The GPS provider client: it keeps the registered requests and hands each new fix to
 * LocationNotifier, which tells every request whose interval and distance thresholds are met.
 */
public final class LocationClient {

    public final CopyOnWriteArrayList<LocationRequest2> requests = new CopyOnWriteArrayList<>();

    private final LocationNotifier notifier = new LocationNotifier(new LocationConfig(this));

    public void onLocation(Location location) {
        notifier.notifyLocation(location);
    }
}
