package map.callback;

/**
 * Focus reports building and floor by id and name; leave reports neither.
 */
public interface IndoorListener {

    /**
     * performed when the focus indoor building change
     */
    void onIndoorFocus(String buildingId,
                       String floorId,
                       String floorName,
                       String buildingName);

    /**
     * performed when the focus indoor building leave
     */
    void onIndoorLeave();
}
