/*
 * Handles a single tile request, replies via TileResponseCallback, and returns a boolean.
 */
package map.callback;

import com.huawei.hms.maps.bdz;

public interface TileRequestHandler {
    boolean requestTile(bdz tile, TileResponseCallback callback);
}
