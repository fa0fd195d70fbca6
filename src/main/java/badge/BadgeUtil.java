package badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import logging.AppLogger;

/**
 * Shows the number of unread pushes (pref "badger_number_key", kept by MyPushMessageReceiver) on
 * the launcher icon: Huawei and Honor launchers through their badge provider, other launchers
 * through the BADGE_COUNT_UPDATE broadcast. A launcher that supports neither shows nothing.
 */
public final class BadgeUtil {

    private static final String TAG = "BadgeUtil";

    private static final Uri HUAWEI_BADGE_URI = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

    private BadgeUtil() {
    }

    public static void setBadgeCount(Context context, int count) {
        ComponentName launcher = launcherComponent(context);
        if (launcher == null) {
            return;
        }
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER)) {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcher.getClassName());
            extra.putInt("badgenumber", count);
            try {
                context.getContentResolver().call(HUAWEI_BADGE_URI, "change_badge", null, extra);
            } catch (RuntimeException e) {
                // No badge provider on this launcher.
                AppLogger.warn(TAG, String.valueOf(e.getMessage()));
            }
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }

    /** The activity the launcher starts for this app, or null when it has none. */
    private static ComponentName launcherComponent(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch == null ? null : launch.getComponent();
    }
}
