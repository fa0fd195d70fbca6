/*
 * Gets one location fix from the location kit and passes it to a LocationCallback2, or turns it
 * into an area name for an AreaDataCallback. with builds a new requester for each call. The area
 * path wraps the area callback in a LocationCallback2, looks the fix up on BackgroundTaskRunner
 * and posts the names through UiTaskRunner. Both paths send failures to fail, which reaches the
 * callback only when it also implements LocationFailureCallback.
 */
package location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.HWLocation;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.task.BackgroundTaskRunner;
import app.task.UiTaskRunner;
import app.util.misc.AreaDataCallback;
import app.util.misc.LocationFailureCallback;
import callback.LocationCallback2;

/**
 * Asks the location kit for one high-accuracy fix and hands it on, either as the fix itself or as
 * the province, city and district it lies in (looked up with the platform Geocoder off the main
 * thread). Callers hold the location permission already. A failed request reaches a callback that
 * is also a LocationFailureCallback; an area that can't be named is not reported.
 */
public final class LocationRequester {

    public final Context context;
    public final FusedLocationProviderClient client;

    private LocationRequester(Context context) {
        // Keeps the application context, so a requester never holds the calling Activity.
        this.context = context.getApplicationContext();
        this.client = LocationServices.getFusedLocationProviderClient(this.context);
    }

    public static LocationRequester with(Context context) {
        return new LocationRequester(context);
    }

    public void request(final LocationCallback2 callback) {
        // The same object serves as both the fix receiver and the failure target.
        request(callback, callback);
    }

    private void request(final LocationCallback2 callback, final Object failureTarget) {
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // With one update requested, the kit delivers a single result for this request.
        request.setNumUpdates(1);
        LocationCallback fixCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // A missing result or a result without a last location counts as a failure.
                HWLocation fix = result == null ? null : result.getLastHWLocation();
                if (fix == null) {
                    fail(failureTarget, new IllegalStateException("no location fix"));
                    return;
                }
                // Only provider, latitude, longitude and time are copied; the provider falls back
                // to "fused" when the fix has none.
                Location location = new Location(fix.getProvider() == null ? "fused" : fix.getProvider());
                location.setLatitude(fix.getLatitude());
                location.setLongitude(fix.getLongitude());
                location.setTime(fix.getTime());
                callback.onLocationReceived(location);
            }
        };
        try {
            // Results arrive on the main looper, so onLocationReceived runs on the main thread.
            client.requestLocationUpdates(request, fixCallback, Looper.getMainLooper());
        } catch (RuntimeException e) {
            // An exception thrown while registering goes to the same failure target as a missing
            // fix.
            fail(failureTarget, e);
        }
    }

    public void request(final AreaDataCallback callback) {
        // The cast picks the LocationCallback2 overload, and passing callback as the second
        // argument makes the AreaDataCallback the failure target.
        request((LocationCallback2) location -> BackgroundTaskRunner.execute(() -> {
            Address address = lookUp(location);
            if (address == null) {
                return;
            }
            String province = text(address.getAdminArea());
            // Municipalities have no separate city level: the province name stands for it.
            String city = address.getLocality() != null ? address.getLocality() : province;
            // The district uses the sub-locality, else the sub-admin area, else "". For example,
            // an address with no sub-locality and sub-admin area "X" gives district "X".
            String district = address.getSubLocality() != null ? address.getSubLocality() : text(address.getSubAdminArea());
            UiTaskRunner.post(() -> callback.onAreaSelected(province, city, district));
        }), callback);
    }

    private Address lookUp(Location location) {
        // Without a Geocoder service the lookup gives null, so no area is reported.
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // Locale.CHINA asks for names in Chinese; at most one address is requested.
            List<Address> found = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String text(String value) {
        // This keeps province and district from being null; city falls back to province, so none
        // of the three names is ever null.
        return value == null ? "" : value;
    }

    private static void fail(Object callback, Exception e) {
        // Any other callback gets no failure call, and the error is dropped.
        if (callback instanceof LocationFailureCallback) {
            ((LocationFailureCallback) callback).onFailure(e);
        }
    }
}
