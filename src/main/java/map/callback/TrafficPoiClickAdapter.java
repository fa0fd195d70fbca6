/*
 * Forwards a clicked traffic point of interest unchanged from the map engine to a
 * TrafficPoiClickListener.
 */
package map.callback;

import com.huawei.hms.maps.bdr;
import com.huawei.hms.maps.bff;

public final class TrafficPoiClickAdapter implements bff.bag {

    public final TrafficPoiClickListener listener;

    public TrafficPoiClickAdapter(TrafficPoiClickListener poiClickListener) {
        this.listener = poiClickListener;
    }

    @Override
    public final void a(bdr poi) {
        // Without a listener the click is ignored.
        if (this.listener != null) {
            this.listener.onTrafficPoiClick(poi);
        }
    }
}
