/*
 * Stand-in for the Huawei Map Kit MapsInitializer (the kit is not served by any registry): records
 * that the kit was initialised.
 */
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static Context appContext;

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }
}
