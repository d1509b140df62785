/*
 * Stand-in for the Open Measurement SDK's VastProperties (unserved OMID SDK, under its own name
 * and package): whether the media is skippable, its skip offset (seconds), autoplay and
 * its position against the content.
 */
package com.iab.omid.library.obleno.adsession.media;

public final class VastProperties {
    public final boolean isSkippable;
    public final float skipOffset;
    public final boolean isAutoPlay;
    public final Position position;

    public VastProperties(boolean isSkippable, float skipOffset, boolean isAutoPlay) {
        this(isSkippable, skipOffset, isAutoPlay, Position.STANDALONE);
    }

    private VastProperties(boolean isSkippable, float skipOffset, boolean isAutoPlay, Position position) {
        this.isSkippable = isSkippable;
        this.skipOffset = skipOffset;
        this.isAutoPlay = isAutoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(double skipOffset, boolean isAutoPlay, Position position) {
        if (position == null) throw new IllegalArgumentException("Position is null");
        return new VastProperties(true, (float) skipOffset, isAutoPlay, position);
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean isAutoPlay, Position position) {
        if (position == null) throw new IllegalArgumentException("Position is null");
        return new VastProperties(false, 0f, isAutoPlay, position);
    }

    @Override
    public String toString() {
        return "VastProperties(skippable=" + isSkippable + ", skipOffset=" + skipOffset + ", autoPlay=" + isAutoPlay + ", position=" + position + ")";
    }
}
