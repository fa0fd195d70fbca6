package map.callback;

import com.huawei.hms.maps.bff;
import com.huawei.hms.maps.internal.IOnMapLoadedCallback;
import com.huawei.hms.maps.provider.inhuawei.IHuaweiMapDelegate;

/**
 * Forwards the map-loaded event; does nothing when no DispatchTarget was given.
 */
public final class MapLoadedAdapter implements bff.bad {

    public final DispatchTarget listener;

    public MapLoadedAdapter(DispatchTarget onMapLoadedListener) {
        this.listener = onMapLoadedListener;
    }

    @Override
    public final void a() {
        // The listener must be an incidentdetail.PermissionResultConsumer instance, or the cast throws
        // ClassCastException.
        if (this.listener != null) {
            // Hands the map-loaded event on to the delegate together with its callback.
            com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer localIOnMapLoadedCallback = (com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer) this.listener;
            IHuaweiMapDelegate.b((IHuaweiMapDelegate) localIOnMapLoadedCallback.d, (IOnMapLoadedCallback) localIOnMapLoadedCallback.c);
        }
    }
}
