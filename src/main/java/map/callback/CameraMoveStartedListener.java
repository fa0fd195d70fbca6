/*
 * Receives an int reason code each time a camera move begins.
 */
package map.callback;

public interface CameraMoveStartedListener {
    void onCameraMoveStarted(int reason);
}
