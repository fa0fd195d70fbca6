/*
 * Sends each new Location to every registered LocationRequest2, limited per request by both the
 * time elapsed and the distance moved since that request's last delivery.
 */
package app.location;

import android.location.Location;

import java.util.concurrent.CopyOnWriteArrayList;

import logging.AppLogger;

// 分发器
public final class LocationNotifier {

    public final LocationConfig source;

    public LocationNotifier(LocationConfig source) {
        this.source = source;
    }

    /**
     * 通知有新的位置信息
     */
    public final void notifyLocation(Location location) {

        // The list is read as a CopyOnWriteArrayList, so requests added or removed during the loop
        // do not disturb this pass.
        for (LocationRequest2 request : (CopyOnWriteArrayList<LocationRequest2>) this.source.delegate.requests) {      //循环所有监听器
            //当前时间
            long when = System.currentTimeMillis();
            //时间间隔（毫秒）
            if (Math.abs(when - request.lastNotifyTime) >= request.minIntervalMillis) {
                GeoPoint point = new GeoPoint(location.getLatitude(), location.getLongitude());
                GeoPoint last = request.lastLocation;
                float[] results = new float[1];
                //根据两点的经纬度计算距离（米）
                Location.distanceBetween(last.latitude, last.longitude, point.latitude, point.longitude, results);
                // An equal distance counts as far enough. Example: with minDistanceMeters 10 and
                // the last point 12 m away, the listener fires and this fix becomes the new
                // baseline; at 8 m it is skipped and the baseline stays.
                if (!(results[0] < request.minDistanceMeters)) {
                    //设置新的时间位置信息
                    request.lastNotifyTime = when;
                    request.lastLocation = point;
                    request.listener.onLocationChanged(location);//回调
                    continue;
                }
            }
            // Reached only by skipped requests, because delivered ones jump past it with continue.
            AppLogger.log();
        }

    }
}
