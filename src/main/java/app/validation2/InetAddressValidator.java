/*
 * Checks whether a string is a literal IPv4 or IPv6 address. isValid first tries the dotted-quad
 * form, then splits on colons and counts 16-bit groups. An embedded IPv4 tail counts as two
 * groups, and an empty field left by "::" counts as one.
 */
package app.validation2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class InetAddressValidator implements Serializable {
    public static final InetAddressValidator INSTANCE = new InetAddressValidator();

    /**
     * Four runs of one to three digits; the range and leading-zero checks happen in isValidIpv4.
     */
    public final PatternHolder IPV4_PATTERN = new PatternHolder("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$", true);

    public final boolean isValid(String str) {
        if (isValidIpv4(str)) {
            return true;
        }
        boolean z = str.indexOf("::") > -1;
        // At most one "::" is allowed, so a second occurrence rejects the string.
        if (!z || str.indexOf("::") == str.lastIndexOf("::")) {
            boolean startsWith = str.startsWith(":");
            boolean z2 = true;
            int i = 0;
            // A single leading or trailing colon is invalid, but a leading or trailing "::" is
            // allowed.
            if (!startsWith || str.startsWith("::")) {
                if (!str.endsWith(":") || str.endsWith("::")) {
                    Object[] array = str.split(":");
                    if (z) {
                        ArrayList arrayList = new ArrayList(Arrays.asList(array));
                        // split drops trailing empty strings, so an empty field is added back for
                        // a trailing "::"; for a leading "::", one of the two leading empty fields
                        // is removed, so "::1" splits to "", "", "1" and becomes "", "1".
                        if (str.endsWith("::")) {
                            arrayList.add("");
                        } else if (str.startsWith("::") && !arrayList.isEmpty()) {
                            arrayList.remove(0);
                        }
                        array = arrayList.toArray();
                    }
                    if (array.length > 8) {
                        return false;
                    }
                    int i2 = 0;
                    int i3 = 0;
                    for (int i4 = 0; i4 < array.length; i4++) {
                        String str2 = (String) array[i4];
                        // i counts consecutive empty fields and i2 counts groups; two empty fields
                        // in a row mark the address invalid, and each empty field still counts as
                        // one group.
                        if (str2.length() == 0) {
                            i++;
                            if (i > 1) {
                                z2 = false;
                            }
                            i2++;
                        } else {
                            if (str2.indexOf(".") > -1) {
                                // A dotted field counts as two groups only if it ends the string,
                                // sits among the first seven fields and is a valid IPv4 address;
                                // otherwise it counts as an error.
                                if (str.endsWith(str2) && i4 <= array.length - 1 && i4 <= 6 && isValidIpv4(str2)) {
                                    i2 += 2;
                                } else {
                                    i3++;
                                }
                            } else if (str2.length() > 4) {
                                i3++;
                            } else {
                                try {
                                    int intValue = Integer.valueOf(str2, 16).intValue();
                                    if (intValue < 0 || intValue > 65535) {
                                        i3++;
                                    }
                                } catch (NumberFormatException e) {
                                    i3++;
                                }
                                i2++;
                            }
                            i = 0;
                        }
                    }
                    if (i3 > 0) {
                        return false;
                    }
                    // Without "::", exactly eight groups are required; with it, eight or fewer.
                    // For example, "1::2" gives fields "1", "" and "2", three groups in all, and
                    // passes.
                    if (i2 <= 8 && (i2 >= 8 || z)) {
                        return z2;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public final boolean isValidIpv4(String str) {
        String[] groups = this.IPV4_PATTERN.groups(str);
        if (groups == null) {
            return false;
        }
        for (int i = 0; i <= 3; i++) {
            String str2 = groups[i];
            if (str2 != null && str2.length() != 0) {
                try {
                    if (Integer.parseInt(str2) <= 255) {
                        if (str2.length() > 1 && str2.startsWith("0")) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
