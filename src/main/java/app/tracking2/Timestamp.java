/*
 * Holds one final long time; link has an empty body and is flagged against being called.
 */
package app.tracking2;

import com.google.errorprone.annotations.DoNotCall;

/** A timestamp value. */
public final class Timestamp {
    public final long time;

    public Timestamp(long time) {
        this.time = time;
    }

    @Deprecated @DoNotCall
    public void link() {}
}
