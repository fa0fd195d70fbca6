/*
 * Logging helpers that skip empty messages, and a masker that replaces every second letter, digit
 * or CJK character with a star.
 */
package app.logging;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public abstract class LogUtils {
    /**
     * Each character is tested on its own, so only a single ASCII digit, ASCII letter or character
     * in the CJK range shown counts toward masking.
     */
    public static final Pattern WORD_CHAR_PATTERN = Pattern.compile("[0-9]*[a-zA-Z]*[一-龥]*");

    public static String maskSensitive(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        } else {
            int n;
            // A one-character string is fully hidden, whatever the character is.
            if ((n = str.length()) == 1) {
                return String.valueOf('*');
            } else {
                StringBuilder builder = new StringBuilder(n);
                int index = 1;
                for (int i = 0; i < n; ++i) {
                    char c = str.charAt(i);
                    if (WORD_CHAR_PATTERN.matcher(String.valueOf(c)).matches()) {
                        // The counter moves only on matching characters, so punctuation is kept
                        // and does not count. Example: "ab-cd" becomes "a*-c*".
                        if (index++ % 2 == 0) {
                            c = '*';
                        }
                    }
                    builder.append(c);
                }
                return builder.toString();
            }
        }
    }

    public static String formatForLog(String str, boolean maskIfNeed) {
        StringBuilder builder = new StringBuilder(512);
        // Null or empty input yields an empty string, never null.
        if (TextUtils.isEmpty(str)) {
            return builder.toString();
        }
        if (maskIfNeed) {
            builder.append(maskSensitive(str));
        } else {
            builder.append(str);
        }
        return builder.toString();
    }

    public static void logError(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        // Messages are logged unmasked.
        Log.e(str, formatForLog(str2, false));
    }

    public static void logInfo(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        Log.i(str, formatForLog(str2, false));
    }


}
