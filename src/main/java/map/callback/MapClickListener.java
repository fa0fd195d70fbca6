package map.callback;

import com.huawei.hms.maps.bda;

/**
 * when the maps is clicked, this listener will be trigger.
 *
 */
public interface MapClickListener {
    /**
     * @param point the clicked position.
     */
    public void onMapClick(bda point);
}
