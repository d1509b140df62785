package app.collect;

import java.util.Iterator;

/**
 * <p>Equivalent of {@link Iterator}, however, instances implement {@link AutoCloseable} and instances will be provided by a
 * {@link CloseableIterable}</p>
 */
public interface CloseableIterator extends Iterator, AutoCloseable
{
	/**
	 * <p>Removes the annoying checked exception of {@link AutoCloseable#close()}</p>
	 */
	@Override
	void close();
}
