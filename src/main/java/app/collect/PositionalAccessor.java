package app.collect;

/**
 * <p>Positional access to the elements of a collection</p>
 */
public interface PositionalAccessor
{
	/**
	 * <p>Get element at position in collection</p>
	 *
	 * @param position Position of element to get
	 * @return Element at given position
	 */
	Object get(int position);

	/**
	 * <p>Get position for iteration</p>
	 *
	 * @return Current position in collection
	 */
	int position();
}
