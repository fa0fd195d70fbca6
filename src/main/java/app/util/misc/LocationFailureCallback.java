package app.util.misc;

/**
 * Told when a location request fails.
 */
public interface LocationFailureCallback {
    void onFailure(Exception e);
}
