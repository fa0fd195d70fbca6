/*
 * Stand-in for the Huawei Location Kit LocationProviderCallback (the kit is not served by any
 * registry): a location provider's listener.
 */
package com.huawei.hms.location;

public interface LocationProviderCallback {
    void onLocationChanged(HwLocationResult result);
}
