package provider;

import android.location.LocationListener;

import com.huawei.hms.location.HwLocationResult;

/**
 * The listener of one location-update registration (wrapper.LocationRequestWrapper): it is handed
 * to the platform LocationManager as a LocationListener, and the location kit's dispatcher
 * (MultiKindHelper.onLocationChanged) gives it each HwLocationResult.
 */
public interface LocationListenerWrapper extends LocationListener {
    void onLocationResult(HwLocationResult result);
}
