package android.support.v4.media;

import android.util.Log;

/**
 * b: whether the media browser connection code (g_2 and h_2, code 0) logs its steps; set when the
 * "MediaBrowserCompat" log tag is enabled for debug output.
 */
public final class k_2 {
    public static final boolean b = Log.isLoggable("MediaBrowserCompat", Log.DEBUG);

    private k_2() {
    }
}
