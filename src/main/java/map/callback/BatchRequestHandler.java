/*
 * Contract for fetching a list of tiles, answering through a TileResponseCallback.
 */
package map.callback;

import java.util.List;

public interface BatchRequestHandler {
    boolean requestTiles(List tiles, TileResponseCallback callback);
}
