package app.collect;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

/**
 * <p>General purpose utilities for dealing with {@link Object} types</p>
 */
public abstract class ObjectUtils
{
	/**
	 * Identical references, including two nulls, give 0 without calling the comparator.
	 */
	public static <T> int compare(T x, T y, Comparator<? super T> comparator)
	{
		return x == y ? 0 : comparator.compare(x, y);
	}

	/**
	 * Two nulls are equal, and a null first argument equals only null.
	 */
	public static boolean equals(Object x, Object y)
	{
		return x == y || (x != null && x.equals(y));
	}

	public static int hash(Object... values)
	{
		return Arrays.hashCode(values);
	}

	/**
	 * Null hashes to 0.
	 */
	public static int hashCode(Object object)
	{
		return object == null ? 0 : object.hashCode();
	}

	public static <T> T requireNotNull(T value)
	{
		if (Objects.nonNull(value)) return value;

		throw new NullPointerException();
	}

	/**
	 * <p>Same as {@link #requireNotNull(Object)}, however, will throw an NPE with the provided message</p>
	 *
	 * @param value Value to check for nullity
	 * @param message Message to pass to the NPE
	 * @return The provided value if it is not null
	 * @throws NullPointerException If value is null
	 */
	public static <T> T requireNotNull(T value, String message)
	{
		if (Objects.nonNull(value)) return value;

		throw new NullPointerException(message);
	}

	public static String toString(Object object)
	{
		//noinspection NullableProblems
		return toString(object, "null");
	}

	public static String toString(Object object, String orElse)
	{
		return object == null ? orElse : object.toString();
	}
}
