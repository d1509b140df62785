/*
 * Immutable pair of a name and a long timestamp, both fixed by the constructor.
 */
package app.tracking2;

/** A timestamp with a name. */
public final class NamedTimestamp {
    public final String name;

    public final long timestamp;

    public NamedTimestamp(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
