/*
 * Stand-in for the Agnetty library's ResourceUtil (not served by any registry): looks up a
 * resource id of the app by type and name.
 */
package com.android.agnetty.utils;

import android.content.Context;

public final class ResourceUtil {

    private ResourceUtil() {
    }

    /** The id of resource name of the given type ("drawable", "mipmap", ...), or 0 if there is none. */
    public static int getResId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
