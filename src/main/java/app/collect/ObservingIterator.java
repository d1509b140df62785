/*
 * Forwards iteration and remembers the last returned element, so remove() can delete it through
 * the wrapped iterator and then report it, unless the observer or that element is null.
 */
package app.collect;

import java.util.Collection;
import java.util.Iterator;

public class ObservingIterator implements Iterator
{
	public final ElementObserver observer;
	public final Iterator iterator;
	public Object last;



	public ObservingIterator(Collection collection, ElementObserver observer)
	{
		iterator = collection.iterator();
		this.observer = observer;
	}



	@Override public boolean hasNext()
	{
		return iterator.hasNext();
	}

	@Override public Object next()
	{
		return last = iterator.next();
	}

	@Override public void remove()
	{
		iterator.remove();
		if (observer != null && last != null) observer.elementRemoved(last);
	}
}
