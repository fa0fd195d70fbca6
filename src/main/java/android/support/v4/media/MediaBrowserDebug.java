package android.support.v4.media;

import android.util.Log;

/**
 * b: whether the media browser connection code (CallableRunnable and PostedCallbackRunnable, code 0) logs its steps; set when the
 * "MediaBrowserCompat" log tag is enabled for debug output.
 */
public final class MediaBrowserDebug {
    public static final boolean b = Log.isLoggable("MediaBrowserCompat", Log.DEBUG);

    private MediaBrowserDebug() {
    }
}
