/*
 * Accepts tracing calls and drops them. Every void method has an empty body, and the
 * value-returning ones hand back the shared constants or false, so no span, tag, attribute or
 * timestamp is ever stored.
 */
package app.tracking2;

/**
 * No-op tracer; every method does nothing or returns an empty value.
 */
public class Tracer {
    /** The empty named timestamp. */
    public static final NamedTimestamp EMPTY = new NamedTimestamp("", 0x80_00_00_00_00_00_00_00L);

    /** The empty timestamp. */
    public static final Timestamp EMPTY_TIMESTAMP = new Timestamp(0x80_00_00_00_00_00_00_00L);

    /** Only accepts {@link #EMPTY}. */
    public Tracer(NamedTimestamp named) {
        // Compares by reference, so a separate NamedTimestamp with the same name and time still
        // throws, and so does null.
        if (named != Tracer.EMPTY) throw new AssertionError("nope");
    }

    public void startSpan(String name, long time) {}

    public void recordDuration(String name, long time, long millis) {}

    public void logEvent(String name, Object event, EventFormatter formatter) {}

    public void setTag(String name, String value) {}

    public void reportTimestamp(NamedTimestamp timestamp) {}

    /**
     * Ignores both arguments and returns the shared EMPTY instance, the one object the constructor
     * accepts.
     */
    public NamedTimestamp getTimestamp(String name, long scale) { return EMPTY; }

    public void clearEvent(String name) {}

    public void addAttribute(String key, String value) {}

    public void addTimestamp(String name, NamedTimestamp timestamp) {}

    public void setEndTime(Timestamp timestamp) {}

    /** Returns {@link #EMPTY_TIMESTAMP}. */
    public Timestamp getDefaultTimestamp() { return EMPTY_TIMESTAMP; }

    /** Always returns false. */
    public boolean isEnabled(boolean full, boolean passive) { return false; }

    /**
     * The formatter is never invoked, so the event is not read.
     */
    public void trackObject(Object event, EventFormatter formatter) {}

    public void removeTrack(String name) {}

    public void addMetadata(String name, String value) {}

    public void addTimedEvent(String name, NamedTimestamp timestamp) {}

    public void flush() {}

    public void removeSpan(String name) {}

    public void setProperty(String name, String value) {}

    public void updateTimestamp(String name, NamedTimestamp timestamp) {}
}
