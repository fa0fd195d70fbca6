package location;

import android.content.Context;
import android.os.Looper;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationServices;

import taskimpl.LocationTaskImpl;
import tasks.LocationTask;

/**
 * The location kit client as the map screens use it: registering for updates answers a
 * LocationTask that succeeds once the request is registered, or fails with the exception that
 * stopped it.
 */
public final class FusedLocationClient {

    public final FusedLocationProviderClient client;

    public FusedLocationClient(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    public LocationTask requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationTaskImpl task = new LocationTaskImpl();
        try {
            client.requestLocationUpdates(request, callback, looper);
            task.setResult(null);
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }

    public void removeLocationUpdates(LocationCallback callback) {
        client.removeLocationUpdates(callback);
    }
}
