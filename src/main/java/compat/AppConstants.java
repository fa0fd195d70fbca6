package compat;

import android.content.Context;

/**
 * Shared constants, and the permission check the screens use before reading the calendar.
 */
public final class AppConstants {

    /** A shared object read before an activity is started; it guards nothing else. */
    public static final Object LOCK = new Object();

    /** The server mode read before a fixed host is used: 0 is the one host the app has. */
    public static final int value = 0;

    private AppConstants() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) when this app holds permission, else PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
