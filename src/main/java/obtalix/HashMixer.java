/*
 * Uses the same formula as HashCombiner, (input.hashCode() + hashCode) * mix, wrapping on
 * overflow.
 */
package obtalix;

public abstract class HashMixer {
    public static int mix(String input, int hashCode, int mix) {
        return (input.hashCode() + hashCode) * mix;
    }
}
