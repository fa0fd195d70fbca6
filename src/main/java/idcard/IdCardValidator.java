package idcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a resident identity card number of the mainland: 18 characters (17 digits with the
 * birth date yyyyMMdd at 7 to 14, and a check character by the weighted modulus 11 scheme, X for
 * 10) or the older 15 digits (birth date yyMMdd at 7 to 12).
 */
public final class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdCardValidator() {
    }

    public static boolean isValid(String number) {
        if (number == null) {
            return false;
        }
        String id = number.trim().toUpperCase(Locale.ENGLISH);
        if (id.length() == 18) {
            if (!id.substring(0, 17).matches("\\d{17}") || !isBirthDate(id.substring(6, 14), "yyyyMMdd")) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            return id.charAt(17) == CHECK_CHARS[sum % 11];
        }
        if (id.length() == 15) {
            return id.matches("\\d{15}") && isBirthDate("19" + id.substring(6, 12), "yyyyMMdd");
        }
        return false;
    }

    private static boolean isBirthDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
