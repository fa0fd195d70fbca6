package map.callback;

import com.huawei.hms.maps.bby;

/**
 * when the camera changes, this listener will be trigger.
 *
 */
public interface CameraChangeListener {
    /**
     * @param cameraPosition the camera position info.
     */
    public void onCameraChange(bby cameraPosition);
}
