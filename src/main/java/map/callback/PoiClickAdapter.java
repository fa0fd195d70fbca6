/*
 * Passes a clicked point of interest unchanged from the map engine to a PoiClickListener.
 */
package map.callback;

import com.huawei.hms.maps.bdr;
import com.huawei.hms.maps.bff;

public final class PoiClickAdapter implements bff.baf {

    public final PoiClickListener listener;

    public PoiClickAdapter(PoiClickListener poiClickListener) {
        this.listener = poiClickListener;
    }

    @Override
    public final void a(bdr poi) {
        // A null listener makes the click a no-op.
        if (null != this.listener) {
            this.listener.onPoiClick(poi);
        }
    }
}
