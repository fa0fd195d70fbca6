/*
 * Callback receiving the marker whose info window was long-clicked.
 */
package map.callback;

import com.huawei.hms.maps.bdf;

public interface InfoWindowLongClickListener {

    public void onInfoWindowLongClick(bdf marker);
}
