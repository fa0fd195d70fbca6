/*
 * Callback receiving the marker whose info window was closed.
 */
package map.callback;

import com.huawei.hms.maps.bdf;

public interface InfoWindowCloseListener {

    public void onInfoWindowClose(bdf marker);
}
