/*
 * Holds the LocationClient whose request list the notifier walks on each fix.
 */
package app.location;

import app.gps.LocationClient;

// GPS配置
public final class LocationConfig {
    public final LocationClient delegate;

    public LocationConfig(LocationClient delegate) {
        this.delegate = delegate;
    }
}
