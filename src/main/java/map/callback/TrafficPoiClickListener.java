package map.callback;

import com.huawei.hms.maps.bdr;

/**
 * when the TrafficPoi is clicked, this listener will be trigger.
 *
 */
public interface TrafficPoiClickListener {

    /**
     * @param poi the poi info when the poi is clicked.
     */
    public void onTrafficPoiClick(bdr poi);
}
