/*
 * Stand-in for the Open Measurement SDK's MediaEvents (unserved OMID SDK): the media signals of an
 * audio or video ad, sent through its ad session; the OMID rules on the session state are kept.
 */
package l4;

import k4.b_2;

public final class MediaEvents {
    private final b_2 adSession;

    private MediaEvents(b_2 adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(b_2 adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new MediaEvents(adSession);
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) throw new IllegalArgumentException("Invalid Media duration");
        if (mediaPlayerVolume < 0 || mediaPlayerVolume > 1) throw new IllegalArgumentException("Invalid Media volume");
        k4.OmidSignals.send(adSession, "start");
    }

    public void firstQuartile() { k4.OmidSignals.send(adSession, "firstQuartile"); }

    public void midpoint() { k4.OmidSignals.send(adSession, "midpoint"); }

    public void thirdQuartile() { k4.OmidSignals.send(adSession, "thirdQuartile"); }

    public void complete() { k4.OmidSignals.send(adSession, "complete"); }

    public void pause() { k4.OmidSignals.send(adSession, "pause"); }

    public void resume() { k4.OmidSignals.send(adSession, "resume"); }

    public void skipped() { k4.OmidSignals.send(adSession, "skipped"); }

    public void volumeChange(float mediaPlayerVolume) {
        if (mediaPlayerVolume < 0 || mediaPlayerVolume > 1) throw new IllegalArgumentException("Invalid Media volume");
        k4.OmidSignals.send(adSession, "volumeChange");
    }
}
