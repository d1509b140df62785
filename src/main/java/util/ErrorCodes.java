package util;

/** Error code constants read where the SDK swallows an error. */
public final class ErrorCodes {
    public static final int code = 1;
    public static final int level = 2;
    public static final int current = 3;

    private ErrorCodes() {
    }
}
