package app.validation2;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Checks the syntax of a domain name: dot-separated labels of letters, digits and inner hyphens,
 * each at most 63 characters, 253 in all, and a last label of at least two letters. Names in other
 * scripts are converted to their ASCII form first where the platform can. With allowLocal a
 * single label such as "localhost" passes too.
 */
public final class DomainValidator implements Serializable {
    private static final PatternHolder LABEL =
            new PatternHolder("^[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?$", false);
    private static final PatternHolder TOP_LABEL = new PatternHolder("^[a-z]{2,63}$|^xn--[a-z0-9-]{1,59}$", false);

    public final boolean allowLocal;

    public DomainValidator(boolean allowLocal) {
        this.allowLocal = allowLocal;
    }

    public boolean isValid(String domain) {
        if (domain == null) {
            return false;
        }
        String ascii = toAscii(domain);
        if (ascii.endsWith(".")) {
            ascii = ascii.substring(0, ascii.length() - 1);
        }
        if (ascii.isEmpty() || ascii.length() > 253) {
            return false;
        }
        String[] labels = ascii.split("\\.", -1);
        for (String label : labels) {
            if (!LABEL.isValid(label)) {
                return false;
            }
        }
        if (labels.length == 1) {
            return allowLocal;
        }
        return TOP_LABEL.isValid(labels[labels.length - 1]);
    }

    private static String toAscii(String domain) {
        Method toAscii = IdnSupport.toAsciiMethod;
        if (toAscii != null) {
            try {
                return ((String) toAscii.invoke(null, domain)).toLowerCase(Locale.ENGLISH);
            } catch (Exception e) {
                return domain;
            }
        }
        return domain.toLowerCase(Locale.ENGLISH);
    }
}
