/*
 * Callback receiving the marker whose info window was clicked.
 */
package map.callback;

import com.huawei.hms.maps.bdf;

public interface InfoWindowClickListener {

    public void onInfoWindowClick(bdf marker);
}
