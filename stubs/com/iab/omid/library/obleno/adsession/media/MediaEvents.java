/*
 * Stand-in for the Open Measurement SDK's MediaEvents (unserved OMID SDK): the media signals of an
 * audio or video ad, sent through its ad session; the OMID rules on the session state are kept.
 */
package com.iab.omid.library.obleno.adsession.media;

import com.iab.omid.library.obleno.adsession.AdSession;
import com.iab.omid.library.obleno.adsession.OmidSignals;

public final class MediaEvents {
    private final AdSession adSession;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new MediaEvents(adSession);
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) throw new IllegalArgumentException("Invalid Media duration");
        if (mediaPlayerVolume < 0 || mediaPlayerVolume > 1) throw new IllegalArgumentException("Invalid Media volume");
        OmidSignals.send(adSession, "start");
    }

    public void firstQuartile() { OmidSignals.send(adSession, "firstQuartile"); }

    public void midpoint() { OmidSignals.send(adSession, "midpoint"); }

    public void thirdQuartile() { OmidSignals.send(adSession, "thirdQuartile"); }

    public void complete() { OmidSignals.send(adSession, "complete"); }

    public void pause() { OmidSignals.send(adSession, "pause"); }

    public void resume() { OmidSignals.send(adSession, "resume"); }

    public void skipped() { OmidSignals.send(adSession, "skipped"); }

    public void volumeChange(float mediaPlayerVolume) {
        if (mediaPlayerVolume < 0 || mediaPlayerVolume > 1) throw new IllegalArgumentException("Invalid Media volume");
        OmidSignals.send(adSession, "volumeChange");
    }
}
