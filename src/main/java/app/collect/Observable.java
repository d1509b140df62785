package app.collect;

/**
 * <p>Implemented by collections that report element additions and removals to an {@link ElementObserver}</p>
 */
public interface Observable
{
	/**
	 * <p>Returns the observer assigned to this collection</p>
	 *
	 * @return Observer if present
	 */
	ElementObserver observer();
}
