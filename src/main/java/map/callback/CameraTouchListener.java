/*
 * Single no-argument callback signalled when the camera is touched.
 */
package map.callback;

public interface CameraTouchListener {
    void onCameraTouch();
}
