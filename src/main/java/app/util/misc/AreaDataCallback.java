package app.util.misc;

/**
 * Receives the area the current location lies in, as province, city and district names.
 */
public interface AreaDataCallback {
    void onAreaSelected(String province, String city, String district);
}
