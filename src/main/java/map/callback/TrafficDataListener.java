/*
 * Told, as a single boolean, whether traffic data is available.
 */
package map.callback;

public interface TrafficDataListener {
    void onTrafficData(boolean available);
}
