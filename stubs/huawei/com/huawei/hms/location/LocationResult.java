/*
 * Stand-in for the Huawei Location Kit LocationResult (the kit is not served by any registry): the
 * fixes delivered to a LocationCallback, oldest first.
 */
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationResult {
    private final List<HWLocation> locations;

    public LocationResult(List<HWLocation> locations) {
        this.locations = locations == null ? Collections.emptyList() : new ArrayList<>(locations);
    }

    /** The newest fix, or null when there is none. */
    public HWLocation getLastHWLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
