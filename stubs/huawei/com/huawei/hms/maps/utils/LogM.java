/*
 * Stand-in for the Huawei Map Kit log helper LogM (the kit is not served by any registry): writes
 * to android.util.Log.
 */
package com.huawei.hms.maps.utils;

import android.util.Log;

public final class LogM {
    private LogM() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** The flag marks a message that may hold private data; the stand-in logs it unchanged. */
    public static void e(String tag, String msg, boolean sensitive) {
        Log.e(tag, msg);
    }
}
