/*
 * Stand-in for the Huawei Location Kit HwLocationResult (the kit is not served by any registry):
 * a LocationResult as handed to a LocationProviderCallback.
 */
package com.huawei.hms.location;

import java.util.List;

public class HwLocationResult extends LocationResult {
    public HwLocationResult(List<HWLocation> locations) {
        super(locations);
    }
}
