/*
 * Holds MAP, built once when the class loads, as {0, 0, 1}.
 */
package arrayutil;

public abstract class OrdinalMap {

    public static final int[] MAP;

    static {
        int[] base = ArrayUtils.copyPrefix(3);
        MAP = new int[base.length];
        MAP[2] = 1;
    }
}
