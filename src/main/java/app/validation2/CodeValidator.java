/*
 * Validates a code string in up to three stages: an optional regex stage that extracts the code
 * from the trimmed input, optional inclusive length bounds, and a weighted checksum stage. Each
 * stage can only reject, and input that passes every configured stage yields true. Patterns,
 * bounds and checksum are fixed at construction.
 */
package app.validation2;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import checkdigit.Checksum;
import checkdigit.ChecksumNone;
import checkdigit.ValidationException;

public final class CodeValidator implements Serializable {
    public final PatternHolder pattern;
    public final Checksum checksum;

    public CodeValidator(String str, int i, int i2, Checksum checksum) {
        // An empty regex disables the pattern stage; a negative bound disables that length check.
        if (str.length() > 0) {
            this.pattern = new PatternHolder(str, true);
        } else {
            this.pattern = null;
        }
        this.minLength = i;
        this.maxLength = i2;
        this.checksum = checksum;
    }

    /**
     * Pattern-only form with both length checks off; the checksum is ChecksumNone, which is
     * non-null, so the checksum stage still runs.
     */
    public CodeValidator(PatternHolder patternHolder) {
        Checksum checksum = ChecksumNone.INSTANCE;
        this.pattern = patternHolder;
        this.minLength = -1;
        this.maxLength = -1;
        this.checksum = checksum;
    }

    public final int minLength;
    public final int maxLength;

    public final boolean validate(String obj) {
        boolean z = false;
        // Null or all-whitespace input is rejected before any stage runs.
        if (obj == null || obj.trim().length() == 0) {
            return false;
        }
        String trim = obj.trim();
        if (this.pattern != null) {
            // The first matching pattern decides; its groups form the code
            Pattern[] patterns = this.pattern.patterns;
            String matched = null;
            for (int i = 0; i < patterns.length; i++) {
                Matcher matcher = patterns[i].matcher(trim);
                if (matcher.matches()) {
                    int groupCount = matcher.groupCount();
                    // With one group the code is that group; otherwise the non-null groups are
                    // joined, so groups "12", null and "34" give "1234". A pattern with no groups
                    // yields an empty code, which the checksum stage then rejects.
                    if (groupCount == 1) {
                        matched = matcher.group(1);
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i2 = 0; i2 < groupCount; i2++) {
                            String group = matcher.group(i2 + 1);
                            if (group != null) {
                                stringBuffer.append(group);
                            }
                        }
                        matched = stringBuffer.toString();
                    }
                    break;
                }
            }
            // No pattern matched the trimmed input, so it is rejected.
            if (matched == null) {
                return false;
            }
            trim = matched;
        }
        // The bounds apply to the extracted code, not the raw input; with min 2 and max 4, a code
        // of "12345" fails.
        if (this.minLength >= 0 && trim.length() < this.minLength) {
            return false;
        }
        if (this.maxLength >= 0 && trim.length() > this.maxLength) {
            return false;
        }
        if (this.checksum != null) {
            Checksum checksum = this.checksum;
            if (trim.length() == 0) {
                z = false;
            } else {
                try {
                    // Weighted sum of all characters must be a non-zero multiple of the modulus
                    int sum = 0;
                    for (int i3 = 0; i3 < trim.length(); i3++) {
                        // toDigit gets the 1-based position from the left and the position from
                        // the right, and multiply gets the right position; in "123" the '1' has
                        // left position 1 and right position 3.
                        int rightPos = trim.length() - i3;
                        sum += checksum.multiply(checksum.toDigit(i3 + 1, rightPos, trim.charAt(i3)), rightPos);
                    }
                    // An all-zero weighted sum is rejected even though it divides evenly; any
                    // ValidationException raised in this block, this one included, makes the code
                    // invalid.
                    if (sum == 0) {
                        throw new ValidationException("Invalid code, sum is zero");
                    }
                    z = sum % checksum.modulus == 0;
                } catch (ValidationException e) {
                    z = false;
                }
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }
}
