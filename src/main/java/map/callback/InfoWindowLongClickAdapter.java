/*
 * Bridges the engine's info-window long-click callback to an InfoWindowLongClickListener, wrapping
 * the raw marker in a new bdf.
 */
package map.callback;

import com.huawei.hms.maps.bdf;
import com.huawei.hms.maps.bff;
import com.huawei.hms.maps.bfi;

public final class InfoWindowLongClickAdapter implements bff.bac {

    public final InfoWindowLongClickListener listener;

    public InfoWindowLongClickAdapter(InfoWindowLongClickListener infoWindowLongClickListener) {
        this.listener = infoWindowLongClickListener;
    }

    @Override
    public final void a(bfi marker) {
        // Without a listener the long click is ignored.
        if (null != this.listener) {
            this.listener.onInfoWindowLongClick(new bdf(marker));
        }
    }
}
