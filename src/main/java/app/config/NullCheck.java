package app.config;

/** Null check of an interceptor before it is used. */
public final class NullCheck {
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
