package resources;

import android.content.Context;
import android.util.Log;

/**
 * Reads a configuration value shipped as a string resource named prefix + key
 * (e.g. "agc_plugin_" + "crypto").
 */
public final class ResourceReader {

    private ResourceReader() {
    }

    /**
     * The string resource prefix + key of this app, or null when the app has none; name is the
     * configuration the value is read for and only names it in the log.
     */
    public static String read(Context context, String name, String prefix, String key) {
        String resourceName = prefix + key;
        int id = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        if (id == 0) {
            Log.w("ResourceReader", "no value " + resourceName + " for " + name);
            return null;
        }
        return context.getString(id);
    }
}
