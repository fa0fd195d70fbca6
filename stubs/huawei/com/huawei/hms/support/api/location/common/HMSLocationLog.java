/*
 * Stand-in for the Huawei Location Kit log helper HMSLocationLog (the kit is not served by any
 * registry): writes to android.util.Log.
 */
package com.huawei.hms.support.api.location.common;

import android.util.Log;

public final class HMSLocationLog {
    private HMSLocationLog() {
    }

    public static void e(String tag, String method, String msg) {
        Log.e(tag, method + ": " + msg);
    }
}
