/*
 * Applies a consumer to each element of an array in index order, with one overload for each of
 * several primitive types plus a generic one. Primitive values are boxed before each accept call.
 * A null array throws NullPointerException from the loop, and an empty array makes no calls.
 */
package app.collect;

import app.function.ObjectConsumer;

public abstract class ArrayForEach
{
	public static void forEach(boolean[] array, ObjectConsumer<Boolean> action)
	{
		for (boolean value : array) action.accept(value);
	}

	public static void forEach(short[] array, ObjectConsumer<Short> action)
	{
		for (short value : array) action.accept(value);
	}

	public static void forEach(int[] array, ObjectConsumer<Integer> action)
	{
		for (int value : array) action.accept(value);
	}

	public static void forEach(long[] array, ObjectConsumer<Long> action)
	{
		for (long value : array) action.accept(value);
	}

	public static void forEach(double[] array, ObjectConsumer<Double> action)
	{
		for (double value : array) action.accept(value);
	}

	public static void forEach(float[] array, ObjectConsumer<Float> action)
	{
		for (float value : array) action.accept(value);
	}

	public static <T> void forEach(T[] array, ObjectConsumer<T> action)
	{
		for (T value : array) action.accept(value);
	}
}
