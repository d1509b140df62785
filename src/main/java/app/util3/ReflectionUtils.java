package app.util3;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Reflection helpers for checking whether a type is a Collection, a Map, abstract or an interface,
 * and for creating an object through its no-argument constructor.
 */
public class ReflectionUtils {
    public static Object getInstance(Class cls) throws Exception {
        // Create instance:
        Constructor constructor = cls.getDeclaredConstructor();
        if(!constructor.isAccessible()) {
            constructor.setAccessible(true);
        }
        return constructor.newInstance();
    }

    public static boolean isCollection(Class cls) {
        return (Collection.class.isAssignableFrom(cls));
    }

    public static boolean isInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        // Interfaces also carry the abstract modifier, so either check alone rejects them.
        return !Modifier.isAbstract(modifiers) && !Modifier.isInterface(modifiers);
    }

    public static boolean isMap(Class cls) {
        return (Map.class.isAssignableFrom(cls));
    }
}
