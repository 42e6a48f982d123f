/*
 * Reflection helpers that take the first type argument of a class's generic superclass. They
 * return it only when that class, its superclasses or any interfaces they inherit include
 * ViewBinding. collectInterfaces walks interfaces recursively and adds each name to the set, so
 * repeats collapse.
 */
package app.injection.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Objects;

public interface TypeResolver {
    public static void collectInterfaces(HashSet hashSet, Class[] classArray) {
        int n = classArray.length;
        int n2 = 0;
        while (n2 < n) {
            Class clazz = classArray[n2];
            hashSet.add(clazz.getName());
            TypeResolver.collectInterfaces(hashSet, clazz.getInterfaces());
            ++n2;
        }
    }

    public static Class resolveTypeArgument(Class clazz) {
        // Any failure gives null instead of an exception, for example when the superclass is not
        // parameterized, when the argument is not a plain Class, or when the superclass is null.
        try {
            Type type = clazz.getGenericSuperclass();
            Objects.requireNonNull(type);
            Type[] typeArray = ((ParameterizedType) type).getActualTypeArguments();
            if (typeArray.length > 0) {
                Type typeArgument = typeArray[0];
                Class argumentClass = (Class) typeArgument;
                HashSet hashSet = new HashSet();
                // Climbs the superclass chain until Object or null, collecting the interfaces
                // declared at each level.
                for (Class current = argumentClass; current != Object.class && current != null; current = current.getSuperclass()) {
                    hashSet.add(argumentClass.getName());
                    TypeResolver.collectInterfaces(hashSet, current.getInterfaces());
                }
                if (hashSet.contains(androidx.viewbinding.ViewBinding.class.getName())) {
                    return (Class) typeArgument;
                }
            }
        }
        catch (Exception exception) {
            // no usable type argument
        }
        return null;
    }
}
