/*
 * Adds seed to the string's hashCode and multiplies the sum by prime, wrapping on int overflow.
 */
package hashutil;

public abstract class HashCombiner {
    public static int combine (String string, int seed, int prime) {
        return (string.hashCode() + seed) * prime;
    }
}
