package map.callback;

import com.huawei.hms.maps.bdf;

/**
 * when the marker  is clicked, this listener will be trigger.
 *
 */
public interface MarkerClickListener {
    /**
     * @param marker marker is clicked.
     */
    public boolean onMarkerClick(bdf marker);
}
