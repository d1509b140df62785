package app.config;

/** Null check of a listener before it is used; the same check as ConsentChecker. */
public final class ConfigHelper {
    public static void process(Object value) {
        ConsentChecker.check(value);
    }
}
