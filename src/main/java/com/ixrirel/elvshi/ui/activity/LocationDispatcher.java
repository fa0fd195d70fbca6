/*
 * Receives Huawei location updates and forwards them to one of three activities, chosen by kind.
 * Kind 0 stores the point on SelectLocationActivity and hands it on. Kind 1 stores it on
 * CheckinActivity, moves the map there and searches nearby places. Any other kind only asks
 * WeiTiaoActivity to search nearby. A null result is ignored, and only the last location in each
 * result is used.
 */
package com.ixrirel.elvshi.ui.activity;

import com.android.agnetty.utils.LogUtil;
import com.huawei.hms.location.HWLocation;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinActivity;
import com.ixrirel.elvshi.ui.activity.checkin.WeiTiaoActivity;

public final class LocationDispatcher extends LocationCallback {

    public final BaseActivity activity;
    /**
     * 0 means SelectLocationActivity, 1 means CheckinActivity, and any other value means
     * WeiTiaoActivity.
     */
    public final int kind;

    public LocationDispatcher(BaseActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        int kind = this.kind;
        BaseActivity target = this.activity;
        switch (kind) {
            case 0:
                if (result != null) {
                    com.ixrirel.elvshi.ui.activity.SelectLocationActivity activity = (com.ixrirel.elvshi.ui.activity.SelectLocationActivity) target;
                    int mode = SelectLocationActivity.DEFAULT_MODE;
                    HWLocation loc = result.getLastHWLocation();
                    // This field is what the kind 0 branch of CooperationTaskActionClickListener
                    // later passes to showLocation, so it is set before handleLocation runs.
                    activity.currentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                    activity.handleLocation(activity.currentLatLng);
                }
                break;
            case 1:
                if (result != null) {
                    com.ixrirel.elvshi.ui.activity.checkin.CheckinActivity activity1 = (com.ixrirel.elvshi.ui.activity.checkin.CheckinActivity) target;
                    int flag = CheckinActivity.ZERO_FLAG;
                    HWLocation loc = result.getLastHWLocation();
                    LatLng newLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                    LogUtil.d("-------------lat:" + loc.getLatitude() + "    lon:" + loc.getLongitude());
                    // Stored first, then the map is moved and the nearby search starts from the
                    // same point.
                    activity1.currentLatLng = newLatLng;
                    activity1.moveMapTo(newLatLng);
                    activity1.searchNearbyPlaces(newLatLng);
                }
                break;
            default:
                if (result != null) {
                    WeiTiaoActivity activity2 = (WeiTiaoActivity) target;
                    int type = WeiTiaoActivity.DEFAULT_TYPE;
                    HWLocation loc = result.getLastHWLocation();
                    LatLng point = new LatLng(loc.getLatitude(), loc.getLongitude());
                    // Unlike the other branches, this one stores nothing on the activity.
                    activity2.searchNearby(point);
                }
        }
    }
}
