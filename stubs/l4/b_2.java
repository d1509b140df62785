/*
 * Stand-in for the Open Measurement SDK's VastProperties (unserved OMID SDK, under the obfuscated
 * name the code imports): whether the media is skippable, its skip offset (seconds) and autoplay.
 */
package l4;

public final class b_2 {
    public final boolean isSkippable;
    public final float skipOffset;
    public final boolean isAutoPlay;

    public b_2(boolean isSkippable, float skipOffset, boolean isAutoPlay) {
        this.isSkippable = isSkippable;
        this.skipOffset = skipOffset;
        this.isAutoPlay = isAutoPlay;
    }
}
