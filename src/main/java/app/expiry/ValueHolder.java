/*
 * Contract for a holder that stores one value and returns it.
 */
package app.expiry;

public interface ValueHolder {

    void set(Object value);
    Object get();
}
