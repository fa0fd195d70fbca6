/*
 * Stand-in for the Agnetty library's RefUtil (not served by any registry): reads a field by name
 * through reflection.
 */
package com.android.agnetty.utils;

import java.lang.reflect.Field;

public final class RefUtil {

    private RefUtil() {
    }

    /** The value of the field called name, declared by the object's class or a superclass. */
    public static Object getField(Object object, String name) throws NoSuchFieldException, IllegalAccessException {
        Class<?> cls = object.getClass();
        while (cls != null) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }
}
