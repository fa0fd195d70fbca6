package map.callback;

import android.graphics.Bitmap;

/**
 * Snapshot ready call back.
 *
 */
public interface SnapshotReadyListener {
    /**
     * Receives an Android Bitmap; SnapshotReadyAdapter forwards it without wrapping.
     */
    void onSnapshotReady(Bitmap bitmap);
}
