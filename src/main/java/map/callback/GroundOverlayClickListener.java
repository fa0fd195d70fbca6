/*
 * Receives the ground overlay object that was clicked on the map.
 */
package map.callback;

import com.huawei.hms.maps.bct;

public interface GroundOverlayClickListener {
    void onGroundOverlayClick(bct groundOverlay);
}
