/*
 * Receives the polygon object that was clicked on the map.
 */
package map.callback;

import com.huawei.hms.maps.bdt;

public interface PolygonClickListener {
    void onPolygonClick(bdt polygon);
}
