package app.util3;

import ch.nth.simpleplist.util.InstantiationException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.TreeSet;

public final class CollectionFactory {
  /**
   * Returns the first of ArrayList, LinkedList, HashSet, TreeSet that the field's declared type
   * accepts, so List and Collection get ArrayList, Set gets HashSet and SortedSet gets TreeSet.
   */
  public static Class getConversion(Field field) throws Exception {
    Class cls = field.getType();
    if (cls.isAssignableFrom(ArrayList.class)) {
      return ArrayList.class;
    } else if (cls.isAssignableFrom(LinkedList.class)) {
      return LinkedList.class;
    } else if (cls.isAssignableFrom(HashSet.class)) {
      return HashSet.class;
    } else if (cls.isAssignableFrom(TreeSet.class)) {
      return TreeSet.class;
    }

    throw new InstantiationException(String.format("Cannot instantiate %s", cls));
  }

  public static Collection getInstance(Field field) throws Exception {
    Class cls = field.getType();
    if (!ReflectionUtils.isInstantiable(cls)) cls = getConversion(field);
    if (!ReflectionUtils.isCollection(cls))
      throw new InstantiationException(String.format("Type is not a collection %s", cls));
    return (Collection) cls.newInstance();
  }
}
