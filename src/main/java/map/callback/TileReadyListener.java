/*
 * Callback handed a tile object once that tile is ready.
 */
package map.callback;

import com.huawei.hms.maps.bdz;

public interface TileReadyListener {
    void onTileReady(bdz tile);
}
