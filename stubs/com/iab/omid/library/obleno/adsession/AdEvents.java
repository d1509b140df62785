/*
 * Stand-in for the Open Measurement SDK's AdEvents (unserved OMID SDK, under its own name and
 * package). Keeps the OMID rules: one AdEvents per session, loaded and impression at most once.
 */
package com.iab.omid.library.obleno.adsession;

import com.iab.omid.library.obleno.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession adSession;
    private boolean loaded;
    private boolean impression;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        if (adSession.adEvents != null) throw new IllegalStateException("AdEvents already exists for AdSession");
        AdEvents events = new AdEvents(adSession);
        adSession.adEvents = events;
        return events;
    }

    public void loaded() {
        if (loaded) throw new IllegalStateException("Loaded event can only be sent once");
        loaded = true;
        adSession.signal("loaded");
    }

    public void loaded(VastProperties vastProperties) {
        if (vastProperties == null) throw new IllegalArgumentException("VastProperties is null");
        loaded();
    }

    public void impressionOccurred() {
        if (impression) throw new IllegalStateException("Impression event can only be sent once");
        impression = true;
        adSession.signal("impression");
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isImpressionOccurred() {
        return impression;
    }
}
