/*
 * Stand-in for the Open Measurement SDK's AdSession (unserved OMID SDK, under the obfuscated name the
 * code imports): one measured ad session; it keeps the ad events registered for it.
 */
package k4;

public final class b_2 {
    a_2 adEvents;

    public a_2 getAdEvents() {
        return adEvents;
    }
}
