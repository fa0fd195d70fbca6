/*
 * Looks up java.net.IDN.toASCII(String) by reflection once, at class initialisation; toAsciiMethod
 * stays null if the lookup throws for any reason.
 */
package app.validation2;

import java.lang.reflect.Method;

public abstract class IdnSupport {
    public static final Method toAsciiMethod;

    static {
        Method method;
        try {
            method = Class.forName("java.net.IDN", false, DomainValidator.class.getClassLoader()).getDeclaredMethod("toASCII", String.class);
        } catch (Exception e) {
            method = null;
        }
        toAsciiMethod = method;
    }

}
