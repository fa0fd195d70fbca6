package map.callback;

import com.huawei.hms.maps.bda;

/**
 * when the Maps is long clicked, this listener will be trigger.
 *
 */
public interface MapLongClickListener {
    /**
     * @param point the long clicked position.
     */
    public void onMapLongClick(bda point);
}
