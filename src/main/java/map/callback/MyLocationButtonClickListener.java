package map.callback;

/**
 * when the user click my location button, this listener will be trigger.
 *
 */
public interface MyLocationButtonClickListener {
    /**
     * The boolean result is passed back unchanged by MyLocationButtonAdapter.
     */
    boolean onMyLocationButtonClick();
}
