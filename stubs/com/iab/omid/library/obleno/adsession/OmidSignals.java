/*
 * Part of the Open Measurement SDK stand-in (unserved OMID SDK): hands a signal to its ad session.
 */
package com.iab.omid.library.obleno.adsession;

public final class OmidSignals {
    private OmidSignals() {}

    public static void send(AdSession adSession, String name) {
        adSession.signal(name);
    }
}
