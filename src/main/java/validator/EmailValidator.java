package validator;

import java.io.Serializable;

import app.validation2.DomainValidator;
import app.validation2.InetAddressValidator;
import app.validation2.PatternHolder;

/**
 * Checks an e-mail address: a user part of atoms (letters, digits and the usual symbols) joined
 * by single dots, or a quoted string, then "@", then a domain name or a bracketed IP address.
 * LOCAL_VALIDATOR also accepts single-label domains such as "localhost".
 */
public final class EmailValidator implements Serializable {
    public static final EmailValidator VALIDATOR = new EmailValidator(false);
    public static final EmailValidator LOCAL_VALIDATOR = new EmailValidator(true);

    private static final String ATOM = "[^\\s\\x00-\\x1F\\x7F()<>@,;:\\\\\"\\.\\[\\]]+";
    private static final PatternHolder USER =
            new PatternHolder(new String[]{"^" + ATOM + "(?:\\." + ATOM + ")*$", "^\"(?:[^\"\\\\]|\\\\.)*\"$"}, true);
    private static final PatternHolder IP_DOMAIN = new PatternHolder("^\\[(.*)\\]$", true);

    private final DomainValidator domainValidator;

    private EmailValidator(boolean allowLocal) {
        this.domainValidator = new DomainValidator(allowLocal);
    }

    public boolean isValid(String email) {
        if (email == null || email.endsWith(".")) {
            return false;
        }
        int at = email.lastIndexOf('@');
        if (at <= 0 || at == email.length() - 1) {
            return false;
        }
        String user = email.substring(0, at);
        String domain = email.substring(at + 1);
        if (user.length() > 64 || !USER.isValid(user)) {
            return false;
        }
        String[] ip = IP_DOMAIN.groups(domain);
        if (ip != null) {
            return InetAddressValidator.INSTANCE.isValid(ip[0]);
        }
        return domainValidator.isValid(domain);
    }
}
