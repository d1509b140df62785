package app.collect;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * <p>Extremely limited collection type for storing values linked to particular classes, where requests can be made for any class that is an extension of
 * a stored key</p>
 */
public class ClassKeyedMap implements Map
{
	/**
	 * Keys are compared by identity, so a lookup here matches only the exact class. Supertype
	 * matching is done in findKey.
	 */
	public final IdentityHashMap map;
	/**
	 * Lazy snapshot of the key set. Every mutating method sets it to null so that the next lookup
	 * rebuilds it.
	 */
	public Class[] keyCache;



	public ClassKeyedMap()
	{
		map = new IdentityHashMap<>();
	}

	/**
	 * An exact match is tried first, so a value stored for the class itself wins over one stored
	 * for a supertype. Otherwise the first assignable key in iteration order is used, so the
	 * choice among several matching supertypes is unspecified. Returns null when nothing matches.
	 */
	public final Class findKey(Class key)
	{
		if (keyCache == null)
		{
			Collection keys = keySet();
			keyCache = (Class[]) keys.toArray(new Class[keys.size()]);
		}

		for (Class compare : keyCache)
			if (compare == key)
				return compare;

		for (Class compare : keyCache)
			if (compare.isAssignableFrom(key))
				return compare;

		return null;
	}


	@Override public void clear()
	{
		keyCache = null;
		map.clear();
	}

	@Override public boolean containsKey(Object key)
	{
		return map.containsKey(findKey((Class) key));
	}

	@Override public boolean containsValue(Object value)
	{
		return map.containsValue(value);
	}

	@Nonnull
	@Override public Set entrySet()
	{
		return map.entrySet();
	}

	@Override public Object get(Object key)
	{
		return map.get(findKey((Class) key));
	}

	@Override public boolean isEmpty()
	{
		return map.isEmpty();
	}

	@Nonnull
	@Override public Set keySet()
	{
		return map.keySet();
	}

	/**
	 * <p>Add a value to the map with the associated key</p>
	 *
	 * @param key Key as {@link Class}
	 * @param value Value to add to the map
	 * @return The previously stored value for the key if any, otherwise null
	 * @throws IllegalArgumentException If the key is null
	 */
	@Override public Object put(Object key, Object value)
	{
		return put((Class) key, value);
	}

	@Override public void putAll(@Nonnull Map m)
	{
		// Each entry goes through put(Class, Object), so a null key throws and the key cache is
		// reset.
		for (Object o : m.entrySet())
		{
			Map.Entry entry = (Entry) o;

			put((Class) entry.getKey(), entry.getValue());
		}
	}

	@Override public Object remove(Object key)
	{
		keyCache = null;
		return map.remove(key);
	}

	@Override public int size()
	{
		return map.size();
	}

	@Nonnull
	@Override public Collection values()
	{
		return map.values();
	}



	/**
	 * <p>Add a value to the map with the associated key</p>
	 *
	 * <p>Note that the implementation of this Map differs slightly in behavior to other Maps. Keys are returned as the requested Class on a {@link #get}
	 * IF, the key used in a put is a superclass of the requested Class.</p>
	 *
	 * <p>For example, if you put with the key <code>Number</code> and then ask for <code>Long</code>, the value is returned. But if you put with
	 * <code>Long</code> and then ask for <code>Number</code> the value is not returned. The Map will look for an exact match, then check the keys in the
	 * map to see which of them are assignment compatible with the requested key, returning the first it finds.</p>
	 *
	 * @param key Key as {@link Class}
	 * @param value Value to add to the map
	 * @return The previously stored value for the key if any, otherwise null
	 * @throws IllegalArgumentException If the key is null
	 */
	public Object put(Class key, Object value)
	{
		if (key    == null) throw new IllegalArgumentException();
		keyCache = null;
		return map.put(key, value);
	}
}
