/*
 * No-argument callback fired once a feature has completed.
 */
package map.callback;

public interface FeatureCompleteListener {
    void onFeatureComplete();
}
