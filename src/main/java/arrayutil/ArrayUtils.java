/*
 * Static helpers around the fixed array VALUES, which holds {1, 2, 3}.
 */
package arrayutil;

public abstract class ArrayUtils {
    public static final int[] VALUES = {1, 2, 3};

    /**
     * Copies the first n values, so n = 2 gives {1, 2}; an n above 3 makes arraycopy throw
     * IndexOutOfBoundsException.
     */
    public static int[] copyPrefix(int n) {
        int[] copy = new int[n];
        System.arraycopy(VALUES, 0, copy, 0, n);
        return copy;

    }

    public static int zeroBased(int x) {
        if (x == 0) {
            throw new NullPointerException();
        }
        return x - 1;
    }
}
