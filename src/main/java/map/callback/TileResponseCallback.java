/*
 * Receives either tile bytes or a failure, each paired with an int argument.
 */
package map.callback;

public interface TileResponseCallback {
    void onResponse(byte[] tileData, int output_fram);
    void onFailure(int output_fram);
}
