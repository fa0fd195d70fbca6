package map.callback;

/**
 * when camera idle, this listener will be trigger.
 *
 */
public interface CameraIdleListener {
    /**
     * this interface have no parameters.
     */
    public void onCameraIdle();
}
