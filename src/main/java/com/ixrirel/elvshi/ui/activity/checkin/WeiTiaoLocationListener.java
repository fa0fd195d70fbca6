/*
 * Receives location callbacks for the location screen. A received fix becomes a LatLng, goes
 * through the maps CoordinateConverter, and the converted value is handed to searchNearby. A
 * failure is retried at most once. The public constructor builds a first-attempt listener, and the
 * retry listener that onFailure creates only logs its own failure.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.location.Location;

import com.android.agnetty.utils.LogUtil;
import com.huawei.hms.maps.common.util.CoordinateConverter;
import com.huawei.hms.maps.model.LatLng;

import callback.LocationCallback2;
import location.LocationRequester;
import app.util.misc.LocationFailureCallback;

public final class WeiTiaoLocationListener implements LocationCallback2, LocationFailureCallback {

    public final WeiTiaoActivity activity;

    /**
     * True only on the listener built for the retry, so a failing chain stops after two requests.
     */
    private final boolean isRetry;

    public WeiTiaoLocationListener(WeiTiaoActivity activity) {
        this(activity, false);
    }

    private WeiTiaoLocationListener(WeiTiaoActivity activity, boolean isRetry) {
        this.activity = activity;
        this.isRetry = isRetry;
    }

    @Override
    public final void onLocationReceived(Location location) {
        LatLng curPt = new LatLng(location.getLatitude(), location.getLongitude());
        CoordinateConverter converter = new CoordinateConverter();
        activity.searchNearby(converter.convert(curPt));
    }

    @Override
    public final void onFailure(Exception e) {
        // The failure is logged, then, unless this listener is already a retry, one new request is
        // made through LocationRequester with a fresh listener of this class.
        LogUtil.d("getLocationWithIndoor onFailure:" + e.getMessage());
        if (isRetry) {
            return;
        }
        LocationRequester.with(activity)
                .request(new WeiTiaoLocationListener(activity, true));
    }
}
