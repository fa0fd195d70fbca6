package com.ixrirel.elvshi.ui.validation;

import java.util.regex.Pattern;

/**
 * Judges a phone number: a mainland mobile number (11 digits starting with 1) or a landline
 * with its area code (0 and 2-3 digits, an optional '-', 7-8 digits). Null and empty are invalid.
 */
public final class PhoneValidator {

    private static final PhoneValidator INSTANCE = new PhoneValidator();

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    private static final Pattern LANDLINE = Pattern.compile("0\\d{2,3}-?\\d{7,8}");

    private PhoneValidator() {
    }

    public static PhoneValidator getInstance() {
        return INSTANCE;
    }

    public boolean isValid(String phone) {
        if (phone == null) {
            return false;
        }
        String s = phone.trim();
        return MOBILE.matcher(s).matches() || LANDLINE.matcher(s).matches();
    }
}
