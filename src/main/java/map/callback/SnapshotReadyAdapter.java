/*
 * Relays the snapshot Bitmap from the map engine's callback straight to a SnapshotReadyListener.
 */
package map.callback;

import android.graphics.Bitmap;

import com.huawei.hms.maps.bff;

public final class SnapshotReadyAdapter implements bff.bah {

    public final SnapshotReadyListener listener;

    public SnapshotReadyAdapter(SnapshotReadyListener snapshotReadyListener) {
        this.listener = snapshotReadyListener;
    }

    @Override
    public final void a(Bitmap bitmap) {
        // With no listener set, the bitmap is simply dropped.
        if (null != this.listener) {
            this.listener.onSnapshotReady(bitmap);
        }
    }
}
