/*
 * Bridges the engine's info-window close callback to an InfoWindowCloseListener, passing the
 * marker on wrapped in a new bdf.
 */
package map.callback;

import com.huawei.hms.maps.bdf;
import com.huawei.hms.maps.bff;
import com.huawei.hms.maps.bfi;

public final class InfoWindowCloseAdapter implements bff.bab {

    public final InfoWindowCloseListener listener;

    public InfoWindowCloseAdapter(InfoWindowCloseListener infoWindowCloseListener) {
        this.listener = infoWindowCloseListener;
    }

    @Override
    public final void a(bfi marker) {
        // A null listener turns close events into no-ops.
        if (null != this.listener) {
            this.listener.onInfoWindowClose(new bdf(marker));
        }
    }
}
