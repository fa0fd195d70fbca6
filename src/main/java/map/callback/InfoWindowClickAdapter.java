/*
 * Bridges the map engine's info-window click callback to an InfoWindowClickListener, wrapping the
 * raw marker in a new bdf first.
 */
package map.callback;

import com.huawei.hms.maps.bdf;
import com.huawei.hms.maps.bff;
import com.huawei.hms.maps.bfi;

public final class InfoWindowClickAdapter implements bff.baa {

    public final InfoWindowClickListener listener;

    public InfoWindowClickAdapter(InfoWindowClickListener infoWindowClickListener) {
        this.listener = infoWindowClickListener;
    }

    @Override
    public final void a(bfi marker) {
        // With a null listener the click is dropped.
        if (null != this.listener) {
            this.listener.onInfoWindowClick(new bdf(marker));
        }
    }
}
