/*
 * Stand-in for the Open Measurement SDK's VastProperties (unserved OMID SDK, under the obfuscated
 * name the code imports): whether the media is skippable, its skip offset (seconds), autoplay and
 * its position against the content.
 */
package l4;

import com.obleno.cylalix.position.VastPosition;

public final class b_2 {
    public final boolean isSkippable;
    public final float skipOffset;
    public final boolean isAutoPlay;
    public final VastPosition position;

    public b_2(boolean isSkippable, float skipOffset, boolean isAutoPlay) {
        this(isSkippable, skipOffset, isAutoPlay, VastPosition.STANDALONE);
    }

    private b_2(boolean isSkippable, float skipOffset, boolean isAutoPlay, VastPosition position) {
        this.isSkippable = isSkippable;
        this.skipOffset = skipOffset;
        this.isAutoPlay = isAutoPlay;
        this.position = position;
    }

    public static b_2 createVastPropertiesForSkippableMedia(double skipOffset, boolean isAutoPlay, VastPosition position) {
        if (position == null) throw new IllegalArgumentException("Position is null");
        return new b_2(true, (float) skipOffset, isAutoPlay, position);
    }

    public static b_2 createVastPropertiesForNonSkippableMedia(boolean isAutoPlay, VastPosition position) {
        if (position == null) throw new IllegalArgumentException("Position is null");
        return new b_2(false, 0f, isAutoPlay, position);
    }

    @Override
    public String toString() {
        return "VastProperties(skippable=" + isSkippable + ", skipOffset=" + skipOffset + ", autoPlay=" + isAutoPlay + ", position=" + position + ")";
    }
}
