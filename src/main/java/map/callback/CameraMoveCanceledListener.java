/*
 * Notified, with no arguments, when a camera move is cancelled.
 */
package map.callback;

public interface CameraMoveCanceledListener {
    void onCameraMoveCanceled();
}
