/*
 * Wraps a non-null set supplied by the caller, forwarding queries unchanged and reporting to an
 * optional ElementObserver each add and remove that the set accepts. addAll, removeAll and
 * retainAll repeat the single-element methods, so the observer gets one callback per element
 * actually changed. Removal through iterator() is reported by ObservingIterator. A null observer
 * leaves a plain forwarding set.
 */
package app.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * <p>A set that forwards method calls to an internal representation, but can be observed to detect whenever an element is added or removed</p>
 *
 * @see #ObservableSet(Set, ElementObserver)
 */
public class ObservableSet implements Set, Observable
{
	public final ElementObserver observer;
	public final Set set;



	public ObservableSet(Set set, ElementObserver observer)
	{
		this.set      = ObjectUtils.requireNotNull(set);
		this.observer = observer;
	}



	@Override public boolean add(Object object)
	{
		boolean changed = set.add(object);

		// Only a real change is reported: adding an element already present, as in add(a) to {a},
		// returns false and triggers no callback.
		if (changed && observer != null) observer.elementAdded(object);

		return changed;
	}

	@Override public boolean addAll(@Nonnull Collection collection)
	{
		boolean changed = false;

		// Every element is still offered to add; the result is true if at least one was accepted.
		for (Object object : collection)
			if (add(object) && !changed)
				changed = true;

		return changed;
	}

	@Override public void clear()
	{
		// Each element is reported as removed through this set's own iterator before the wrapped
		// set is emptied.
		if (observer != null)
			for (Object element : this)
				observer.elementRemoved(element);

		set.clear();
	}

	@Override public boolean contains(Object object)
	{
		return set.contains(object);
	}

	@Override public boolean containsAll(@Nonnull Collection collection)
	{
		return set.containsAll(collection);
	}

	@Override public boolean isEmpty()
	{
		return set.isEmpty();
	}

	@Nonnull
	@Override public Iterator iterator()
	{
		return new ObservingIterator(set, observer);
	}

	@Override public ElementObserver observer()
	{
		return observer;
	}

	@Override public boolean remove(Object object)
	{
		boolean changed = set.remove(object);

		if (changed && observer != null) observer.elementRemoved(object);

		return changed;
	}

	@Override public boolean removeAll(@Nonnull Collection collection)
	{
		boolean changed = false;

		for (Object object : collection)
			if (remove(object) && !changed)
				changed = true;

		return changed;
	}

	@Override public boolean retainAll(@Nonnull Collection collection)
	{
		// The elements to drop are gathered into a list first, so the set is not modified during
		// its own iteration; removeAll then reports each one.
		List remove = new ArrayList();

		for (Object element : this)
			if (!collection.contains(element))
				remove.add(element);

		return removeAll(remove);
	}

	@Override public int size()
	{
		return set.size();
	}

	@Nonnull
	@Override public Object[] toArray()
	{
		return set.toArray();
	}

	@Nonnull
	@Override public Object[] toArray(@Nonnull Object[] array)
	{
		return set.toArray(array);
	}
}
