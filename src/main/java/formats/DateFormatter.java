package formats;

import java.text.DateFormat;
import java.util.Date;

import app.util.misc.DateFormatCache;

/**
 * Formats dates for display and for requests with a SimpleDateFormat pattern, one shared format
 * per pattern.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** date written with pattern, e.g. ("yyyy-MM-dd", date) gives "2020-05-01". */
    public static String format(String pattern, Date date) {
        DateFormat format = DateFormatCache.getDateFormat(pattern);
        synchronized (format) {
            return format.format(date);
        }
    }
}
