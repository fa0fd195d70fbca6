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

    public WeiTiaoLocationListener(WeiTiaoActivity activity) {
        this.activity = activity;
    }

    /**
     * The location's coordinates go through CoordinateConverter before the nearby search.
     */
    @Override
    public final void onLocationReceived(Location location) {
        LatLng curPt = new LatLng(location.getLatitude(), location.getLongitude());
        CoordinateConverter converter = new CoordinateConverter();
        activity.searchNearby(converter.convert(curPt));
    }

    @Override
    public final void onFailure(Exception e) {
        // The failure is logged, then a new request is made through LocationRequester with a fresh
        // listener of this class.
        LogUtil.d("getLocationWithIndoor onFailure:" + e.getMessage());
        LocationRequester.with(activity)
                .request(new WeiTiaoLocationListener(activity));
    }
}
