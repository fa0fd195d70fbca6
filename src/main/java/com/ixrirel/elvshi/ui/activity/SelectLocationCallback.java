/*
 * Handles the map picker's location events for a SelectLocationActivity, with a separate instance
 * per role. A permission result starts a single high-accuracy location request, and a received fix
 * is converted and shown as the marker. A failed request falls back to LocationRequester, and a
 * long press on the map picks that point. Every path that gets a point writes it to targetLatLng
 * and calls updateMarker.
 */
package com.ixrirel.elvshi.ui.activity;

import android.location.Location;
import android.os.Looper;

import functions.Consumer;
import callback.LocationCallback2;
import callbacks.RequestCode;
import location.LocationRequester;
import tasks.FailureListener;
import tasks.LocationTask;

import com.android.agnetty.utils.LogUtil;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.common.util.CoordinateConverter;
import com.huawei.hms.maps.model.LatLng;

import app.util.AppUtils;

public final class SelectLocationCallback implements Consumer, HuaweiMap.OnMapLongClickListener, FailureListener, LocationCallback2 {

    public final SelectLocationActivity activity;

    public SelectLocationCallback(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationReceived(Location location) {
        SelectLocationActivity host = this.activity;

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        LatLng latLng = new LatLng(latitude, longitude);
        // Device fixes pass through CoordinateConverter, while long-press points are stored
        // unconverted, so the two sources reach targetLatLng differently.
        LatLng converted = new CoordinateConverter()
                .convert(latLng);

        host.targetLatLng = converted;
        host.updateMarker(converted);
    }

    @Override
    public final void accept(Object o) {
        // Expects a non-null Boolean, as in CityPickerCallback.
        boolean granted = (Boolean) o;

        SelectLocationActivity host = this.activity;
        if (granted) {
            LocationRequest request = new LocationRequest();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // One update only, so locating ends after the first fix; an address is requested with
            // coordinate type 1.
            request.setNumUpdates(1);
            request.setNeedAddress(true);
            request.setCoordinateType(1);
            LocationDispatcher locationCallback = new LocationDispatcher(host, 0);

            LocationTask task =
                    host.locationClient.requestLocationUpdates(request,
                            locationCallback,
                            Looper.getMainLooper());

            // A failure goes to a new instance whose onFailure retries through LocationRequester.
            task.addCompleteListener(new RequestCode(7));
            // 定位失败时改用其他方式获取位置
            task.addFailureListener(new SelectLocationCallback(host));

            // startLocating is called only after both listeners are attached.
            host.startLocating();
        } else {
            AppUtils.showToast(host, "需要获取您的位置信息，便于快速选择当前位置。");
        }
    }

    @Override
    public final void onFailure(Exception exp) {
        SelectLocationActivity host = this.activity;

        LogUtil.d("getLocationWithIndoor onFailure:"+exp.getMessage());

        // The fallback consumer is another instance bound to the same host.
        LocationRequester.with(host).request(new SelectLocationCallback(host));
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        SelectLocationActivity host = this.activity;
        host.targetLatLng = latLng;
        host.updateMarker(latLng);
    }
}
