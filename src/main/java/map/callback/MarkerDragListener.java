/*
 * Three callbacks that follow a marker drag from its start, through each move, to its end.
 */
package map.callback;

import com.huawei.hms.maps.bdf;

/**
 * Marker Drag Listener.
 *
 */
public interface MarkerDragListener {
    void onMarkerDragStart(bdf marker);

    void onMarkerDrag(bdf marker);

    void onMarkerDragEnd(bdf marker);
}
