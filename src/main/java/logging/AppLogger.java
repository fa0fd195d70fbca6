package logging;

import android.util.Log;

/**
 * The app's log: tagged lines at debug, info, warn and error level on the Android log.
 */
public final class AppLogger {

    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    /** Marks in the log that a component (an HTTP client, a scan task) is being set up. */
    public static void init() {
        Log.d(TAG, "init");
    }

    /** Marks in the log that a location request was skipped (too soon or too near). */
    public static void log() {
        Log.d(TAG, "location request skipped");
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
