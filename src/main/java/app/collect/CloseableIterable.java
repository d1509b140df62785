/*
 * Narrows iterator() to return a CloseableIterator that callers can close.
 */
package app.collect;

public interface CloseableIterable extends Iterable
{
	CloseableIterator iterator();
}
