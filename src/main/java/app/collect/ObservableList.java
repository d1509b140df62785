/*
 * Wraps a caller-supplied list, forwarding reads unchanged and reporting each change to an
 * optional ElementObserver after the wrapped list has applied it. addAll(Collection), removeAll
 * and retainAll repeat the single-element methods, so the observer gets one callback per element
 * changed. iterator() goes through ObservingIterator, while listIterator() and subList() run over
 * the notifying view so their changes also reach the observer. A null observer makes the class a
 * plain forwarder.
 */
package app.collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.Nonnull;

/**
 * <p>A list that forwards method calls to an internal representation, but can be observed to detect whenever an element is added or removed</p>
 *
 * @see #ObservableList(List, ElementObserver)
 */
public class ObservableList implements List, Observable
{
	public final List list;
	public final ElementObserver observer;

	/**
	 * List iterators and sublists work on this view, so their changes go through set, add(int,
	 * Object) and remove(int) and reach the observer.
	 */
	private final List notifying = new AbstractList()
	{
		@Override public Object get(int index) { return ObservableList.this.get(index); }
		@Override public int size() { return ObservableList.this.size(); }
		@Override public Object set(int index, Object element) { return ObservableList.this.set(index, element); }
		@Override public void add(int index, Object element) { ObservableList.this.add(index, element); }
		@Override public Object remove(int index) { return ObservableList.this.remove(index); }
	};


	public ObservableList(List list, ElementObserver observer)
	{
		this.list     = list;
		this.observer = observer;
	}



	@Override public boolean add(Object object)
	{
		boolean changed = list.add(object);

		// The observer hears only of additions that the wrapped list reports as a change.
		if (changed && observer != null) observer.elementAdded(object);

		return changed;
	}

	@Override public void add(int index, Object object)
	{
		// Index insertion rejects a null element with NullPointerException before the list is
		// touched, and reports every insertion, since this form of add returns no change flag.
		ObjectUtils.requireNotNull(object);
		list.add(index, object);

		if (observer != null) observer.elementAdded(object);
	}

	@Override public boolean addAll(@Nonnull Collection collection)
	{
		boolean changed = false;

		// Every element is still offered to add, so each accepted one is reported; changed becomes
		// true at the first acceptance and stays true.
		for (Object object : collection)
			if (add(object) && !changed)
				changed = true;

		return changed;
	}

	@Override public boolean addAll(int index, @Nonnull Collection collection)
	{
		boolean changed = list.addAll(index, collection);

		// Once the wrapped list reports any change, every element of the collection is reported,
		// in the collection's iteration order.
		if (changed && observer != null)
			for (Object object : collection)
				observer.elementAdded(object);

		return changed;
	}

	@Override public void clear()
	{
		// Walks this list through ObservingIterator to report each element as removed before the
		// wrapped list is emptied; with no observer the walk is skipped.
		if (observer != null)
			for (Object element : this)
				observer.elementRemoved(element);

		list.clear();
	}

	@Override public boolean contains(Object object)
	{
		return list.contains(object);
	}

	@Override public boolean containsAll(@Nonnull Collection collection)
	{
		return list.containsAll(collection);
	}

	@Override public Object get(int index)
	{
		return list.get(index);
	}

	@Override public int indexOf(Object object)
	{
		return list.indexOf(object);
	}

	@Override public boolean isEmpty()
	{
		return list.isEmpty();
	}

	@Nonnull
	@Override public Iterator iterator()
	{
		return new ObservingIterator(list, observer);
	}

	@Override public int lastIndexOf(Object object)
	{
		return list.lastIndexOf(object);
	}

	@Nonnull
	@Override public ListIterator listIterator()
	{
		return notifying.listIterator();
	}

	@Nonnull
	@Override public ListIterator listIterator(int index)
	{
		return notifying.listIterator(index);
	}

	@Override public ElementObserver observer()
	{
		return observer;
	}

	@Override public boolean remove(Object object)
	{
		boolean changed = list.remove(object);

		if (changed && observer != null) observer.elementRemoved(object);

		return changed;
	}

	@Override public Object remove(int index)
	{
		Object object = list.remove(index);

		// A null element taken out by index is still returned, but without an elementRemoved
		// callback.
		if (object != null && observer != null) observer.elementRemoved(object);

		return object;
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
		// Elements to drop are collected first, so the wrapped list is not changed while it is
		// iterated. removeAll then removes one occurrence per collected entry. For example, [a, a,
		// b] retaining {b} collects [a, a], and the two remove(a) calls take out both copies.
		List remove = new ArrayList();

		for (Object element : this)
			if (!collection.contains(element))
				remove.add(element);

		return removeAll(remove);
	}

	@Override public Object set(int index, Object element)
	{
		ObjectUtils.requireNotNull(element);
		Object replaced = list.set(index, element);

		if (observer != null)
		{
			// A replacement is reported as the old element's removal followed by the new element's
			// addition; a null old element yields only the addition.
			if (replaced != null) observer.elementRemoved(replaced);
			observer.elementAdded(element);
		}

		return replaced;
	}

	@Override public int size()
	{
		return list.size();
	}

	@Nonnull
	@Override public List subList(int fromIndex, int toIndex)
	{
		return notifying.subList(fromIndex, toIndex);
	}

	@Nonnull
	@Override public Object[] toArray()
	{
		return list.toArray();
	}

	@Nonnull
	@Override public Object[] toArray(@Nonnull Object[] array)
	{
		return list.toArray(array);
	}
}
