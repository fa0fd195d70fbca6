/*
 * Receives the polyline object that was clicked on the map.
 */
package map.callback;

import com.huawei.hms.maps.bdw;

public interface PolylineClickListener {
    void onPolylineClick(bdw polyline);
}
