/*
 * Hands out one shared SimpleDateFormat per pattern, creating it on first request.
 */
package app.util.misc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public abstract class DateFormatCache {
    public static final HashMap formatCache;

    static {
        formatCache = new HashMap();
    }

    public static final DateFormat getDateFormat(String pattern) {
        // Callers share the returned object, so changing it, such as its time zone, affects later
        // callers.
        Object obj = formatCache.get(pattern);
        if (obj == null) {
            DateFormat sdf = new SimpleDateFormat(pattern);
            formatCache.put(pattern, sdf);
            obj = sdf;
        }
        return (DateFormat) obj;
    }

}
