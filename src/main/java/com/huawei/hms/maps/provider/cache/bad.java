package com.huawei.hms.maps.provider.cache;

import com.huawei.hms.maps.model.IndoorBuilding;

/**
 * Remembers the indoor building the map last focused; c(cache, building) stores it.
 */
public final class bad {
    public IndoorBuilding focused;

    public static void c(bad cache, IndoorBuilding building) {
        cache.focused = building;
    }
}
