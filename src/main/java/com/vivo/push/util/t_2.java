package com.vivo.push.util;

import android.util.Log;

/**
 * Error log line for the push code.
 */
public final class t_2 {
    private t_2() {
    }

    public static void a(String tag, String msg) {
        Log.e(tag, msg);
    }
}
