package map.callback;

import com.huawei.hms.maps.bdr;

/**
 * when the poi is clicked, this listener will be trigger.
 *
 */
public interface PoiClickListener {

    /**
     * @param poi the poi info when the poi is clicked.
     */
    public void onPoiClick(bdr poi);
}
