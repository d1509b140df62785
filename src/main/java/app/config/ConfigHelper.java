package app.config;

/** Null check of a listener before it is used; the same check as NullCheck. */
public final class ConfigHelper {
    public static void process(Object value) {
        NullCheck.check(value);
    }
}
