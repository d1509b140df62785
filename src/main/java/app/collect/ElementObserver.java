package app.collect;

/**
 * <p>Callbacks used by {@link Observable} collections to perform actions when elements are added or removed</p>
 */
public interface ElementObserver
{
	/**
	 * <p>Action to perform when an element is added. The element may have been added, may already have existed</p>
	 *
	 * @param element Added element
	 */
	void elementAdded(Object element);

	/**
	 * <p>Action to perform when an element is removed</p>
	 *
	 * @param element Removed element
	 */
	void elementRemoved(Object element);

	/**
	 * <p>Action to perform when the collection as a whole is cleared</p>
	 */
	void clear();
}
