package map.callback;

import android.location.Location;

/**
 * when my location change, this listener will be trigger.
 *
 */
public interface MyLocationChangeListener {

    /**
     * @param location my location info.
     */
    public void onMyLocationChange(Location location);

}
