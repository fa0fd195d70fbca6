/*
 * Stand-in for the Huawei Map Kit MapsInitializer (the kit is not served by any registry): the map
 * stand-in needs no set-up.
 */
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
