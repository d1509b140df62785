package app.util2;

/** Process-wide switches of the location module. */
public final class RuntimeFlags {
    /** Set when the app turned location off for this run. */
    public static volatile boolean locationDisabled;
    /** Whether the last location update request was accepted. */
    public static volatile boolean initialized;

    private RuntimeFlags() {
    }
}
