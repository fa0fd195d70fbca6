package map.callback;

import com.huawei.hms.maps.bda;

/**
 * when the user click my location blue point, this listener will be trigger.
 *
 */
public interface MyLocationClickListener {

    /**
     * @param point the clicked position of my location.
     */
    public void onMyLocationClick(bda point);
}
