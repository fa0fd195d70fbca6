package app.util.misc;

import com.google.gson.Gson;

import java.lang.reflect.Array;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;

/**
 * Shared helpers for the text the app exchanges: the app's Gson, date parsing by pattern, joins,
 * file sizes and version strings.
 */
public final class DateUtil {

    /** The Gson the app uses for requests, replies and saved JSON. */
    public static final Gson gson = new Gson();

    private DateUtil() {
    }

    /**
     * text read with a SimpleDateFormat pattern ("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", ...);
     * null when text is null or does not match.
     */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        DateFormat format = DateFormatCache.getDateFormat(pattern);
        synchronized (format) {
            try {
                return format.parse(text);
            } catch (ParseException e) {
                return null;
            }
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /**
     * The date part of a server date-time ("2020-05-01 09:30:00" gives "2020-05-01"); null gives
     * "", shorter text is returned as it is.
     */
    public static String formatDate(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** The JSON array text read as an array of type; null for null or empty text. */
    @SuppressWarnings("unchecked")
    public static <T> T[] parseArray(Class<T> type, String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return (T[]) gson.fromJson(json, Array.newInstance(type, 0).getClass());
    }

    /** The items' strings with separator between them; an empty or null list gives "". */
    public static String join(String separator, Iterable<?> items) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            Iterator<?> iterator = items.iterator();
            while (iterator.hasNext()) {
                builder.append(iterator.next());
                if (iterator.hasNext()) {
                    builder.append(separator);
                }
            }
        }
        return builder.toString();
    }

    public static String join(String separator, Object[] items) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (i > 0) {
                    builder.append(separator);
                }
                builder.append(items[i]);
            }
        }
        return builder.toString();
    }

    /** A byte count as B, KB, MB or GB with at most two decimals; a negative size gives "0B". */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat format = new DecimalFormat("#.##");
        if (size < 1024L) {
            return size + "B";
        }
        if (size < 1024L * 1024L) {
            return format.format(size / 1024.0) + "KB";
        }
        if (size < 1024L * 1024L * 1024L) {
            return format.format(size / (1024.0 * 1024.0)) + "MB";
        }
        return format.format(size / (1024.0 * 1024.0 * 1024.0)) + "GB";
    }

    /**
     * The version held by a version text: either the plain version ("1.0.3") or a JSON object
     * with a "version" member, as the widget's version.json is.
     */
    public static String parseVersion(String text) {
        String trimmed = text == null ? "" : text.trim();
        if (trimmed.startsWith("{")) {
            com.google.gson.JsonObject object = gson.fromJson(trimmed, com.google.gson.JsonObject.class);
            for (String key : object.keySet()) {
                if ("version".equalsIgnoreCase(key)) {
                    return object.get(key).getAsString().trim();
                }
            }
            return "";
        }
        return trimmed;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a missing
     * part counts as 0. Negative when first is older, 0 when equal, positive when newer.
     */
    public static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            int x = i < a.length ? versionPart(a[i]) : 0;
            int y = i < b.length ? versionPart(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int versionPart(String part) {
        String digits = part.trim().replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
