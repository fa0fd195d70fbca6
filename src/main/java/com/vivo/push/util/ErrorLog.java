package com.vivo.push.util;

import android.util.Log;

/**
 * Error log line for the push code.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void a(String tag, String msg) {
        Log.e(tag, msg);
    }
}
