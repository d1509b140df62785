package util;

/** Default value read by the daily pass and the client POI fetch. */
public final class Defaults {
    public static final int value = 0;

    private Defaults() {
    }
}
