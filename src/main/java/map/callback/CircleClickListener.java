/*
 * Receives the circle object that was clicked on the map.
 */
package map.callback;

import com.huawei.hms.maps.bcb;

/**
 * Circle Click Listener.
 *
 */
public interface CircleClickListener {
    void onCircleClick(bcb circle);
}
