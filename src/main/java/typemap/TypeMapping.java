/*
 * Maps handled value types to implementation classes for one group and resolves a requested class
 * to its implementation. The constructor reads each implementation's declared handled type and
 * fills resolved, plus arrayComponents for array types. resolveClass and resolveType then walk a
 * class's superclass and interfaces until a key in the given map matches.
 */
package typemap;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeMapping {
    public final TypeCache genericCache;
    public final ConcurrentHashMap resolved = new ConcurrentHashMap();
    public final ConcurrentHashMap arrayComponents = new ConcurrentHashMap();
    public final TypeCache scalarCache = new TypeCache(0);

    /**
     * Each class must declare a parameterized type as its first interface, and the second type
     * argument of that type is the handled type; otherwise the cast or the array index throws.
     */
    public TypeMapping(Class... types) {
        this.genericCache = new TypeCache(1);
        for (Class entry : types) {
            Type bound = ((ParameterizedType) entry.getGenericInterfaces()[0]).getActualTypeArguments()[1];
            Object key;
            if (bound instanceof Class) {
                key = bound;
                Class reference = (Class) bound;
                if (reference.isArray()) {
                    // Indexed by component type so that an array target can match through its
                    // component's hierarchy; the array class itself also becomes a key in resolved
                    // below.
                    this.arrayComponents.put(reference.getComponentType(), entry);
                }
            } else if (bound instanceof GenericArrayType) {
                Class component = (Class) ((GenericArrayType) bound).getGenericComponentType();
                // For a generic array bound, the key comes from genericCache by component class; a
                // component with no cache entry leaves this class unregistered.
                if (!this.genericCache.containsKey(component)) {
                    continue;
                }

                key = this.genericCache.get(component);
            } else {
                // Type variables, wildcards and parameterized bounds are skipped.
                continue;
            }

            this.resolved.put(key, entry);
        }

    }

    public static Class resolveClass(ConcurrentHashMap resolver, Class clazz) {
        if (resolver.containsKey(clazz)) {
            return (Class) resolver.get(clazz);
        }

        // The superclass is tried before the interfaces, and interfaces in declaration order, so
        // the nearest superclass match wins; Object yields null because it has neither.
        Class result = resolveType(resolver, clazz.getGenericSuperclass());
        if (result == null) {
            for (Type interFace : clazz.getGenericInterfaces()) {
                result = resolveType(resolver, interFace);
                if (result != null) {
                    break;
                }
            }
        }

        return result;
    }

    public static Class resolveType(ConcurrentHashMap map, Type type) {
        if (type == null) {
            return null;
        } else if (type instanceof Class) {
            Class clazz = resolveClass(map, (Class) type);
            if (clazz != null) {
                return clazz;
            }
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            if (parameterizedType.getRawType() instanceof Class) {
                return resolveClass(map, (Class) parameterizedType.getRawType());
            }
        }
        return null;
    }
}
