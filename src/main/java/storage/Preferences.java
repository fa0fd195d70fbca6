package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrirel.elvshi.application.AppApplication;

/**
 * The app's default shared preferences, reachable without a context once the application has
 * started.
 */
public final class Preferences {

    private Preferences() {
    }

    private static SharedPreferences preferences() {
        Context context = AppApplication.instance;
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The string stored under key, or null when there is none (or the app has not started). */
    public static String getString(String key) {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.getString(key, null);
    }
}
