/*
 * Wraps a source iterator and yields, in source order, only the values the predicate accepts.
 * hasNext looks ahead and buffers the first match, so the next call to next returns it before
 * reading further. remove is not supported.
 */
package app.collect;

import java.util.Iterator;

import app.function.ObjectPredicate;

public class FilteringIterator implements Iterator
{
	public final ObjectPredicate<Object> predicate;
	public final Iterator source;
	public Object current;
	/**
	 * A separate flag marks the buffered match, so an accepted null value can be buffered too.
	 */
	public boolean hasCurrent;



	public FilteringIterator(Iterator<Object> source, ObjectPredicate<Object> predicate)
	{
		this.source    = ObjectUtils.requireNotNull(source);
		this.predicate = ObjectUtils.requireNotNull(predicate);
	}



	@Override public boolean hasNext()
	{
		if (hasCurrent) return true;

		while (source.hasNext())
		{
			Object value = source.next();

			if (predicate.test(value))
			{
				current    = value;
				hasCurrent = true;
				return true;
			}
		}

		return false;
	}

	@Override public Object next()
	{
		if (hasCurrent)
		{
			Object value = current;
			current    = null;
			hasCurrent = false;

			return value;
		}

		// With nothing buffered, rejected values are skipped until one passes; exhaustion is left
		// to source.next() to signal.
		while (true)
		{
			Object value = source.next();

			if (predicate.test(value)) return value;
		}
	}

	@Override public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
