/*
 * Creates empty Map instances by reflection, either for a field's declared type or for a given
 * class. When the field type is abstract or an interface, getConversion picks the first of
 * HashMap, LinkedHashMap or TreeMap that is assignable to it. For example, a field typed Map gets
 * a HashMap and a field typed SortedMap gets a TreeMap.
 */
package app.util3;

import ch.nth.simpleplist.util.InstantiationException;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public final class MapFactory {
  public static Class getConversion(Field field) throws Exception {
    Class cls = field.getType();
    // HashMap is tried first, so any type it satisfies, such as Map or AbstractMap, resolves to
    // HashMap before the more specific classes are tried.
    if (cls.isAssignableFrom(HashMap.class)) {
      return HashMap.class;
    } else if (cls.isAssignableFrom(LinkedHashMap.class)) {
      return LinkedHashMap.class;
    } else if (cls.isAssignableFrom(TreeMap.class)) {
      return TreeMap.class;
    }

    throw new InstantiationException(String.format("Cannot instantiate %s", cls));
  }

  public static Map getInstance(Field field) throws Exception {
    Class cls = field.getType();
    // A concrete field type is used as it is; Class.newInstance needs an accessible no-argument
    // constructor.
    if (!ReflectionUtils.isInstantiable(cls)) cls = getConversion(field);
    if (!ReflectionUtils.isMap(cls))
      throw new InstantiationException(String.format("Type is not a map %s", cls));
    return (Map) cls.newInstance();
  }

  public static Map getInstance(Class cls) throws Exception {
    if (!ReflectionUtils.isInstantiable(cls))
      throw new InstantiationException(String.format("Could not instantiate class %s", cls));
    if (!ReflectionUtils.isMap(cls))
      throw new InstantiationException(String.format("Type is not a map: %s", cls));
    return (Map) cls.newInstance();
  }
}
