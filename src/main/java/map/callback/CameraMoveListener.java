package map.callback;

/**
 * when camera moving, this listener will be trigger.
 *
 */
public interface CameraMoveListener {
    /**
     * this interface have no parameters.
     */
    public void onCameraMove();
}
