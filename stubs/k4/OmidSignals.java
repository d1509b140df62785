/*
 * Part of the Open Measurement SDK stand-in (unserved OMID SDK): hands a signal to its ad session.
 */
package k4;

public final class OmidSignals {
    private OmidSignals() {}

    public static void send(b_2 adSession, String name) {
        adSession.signal(name);
    }
}
