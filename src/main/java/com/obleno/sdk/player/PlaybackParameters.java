package com.obleno.sdk.player;

/**
 * Parameters that apply to speed adjustment of media playback.
 */
public class PlaybackParameters {

    /**
     * The default playback parameters.
     */
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);

    /**
     * The factor by which playback will be sped up.
     */
    public final float speed;
    /**
     * The factor by which the audio pitch will be scaled.
     */
    public final float pitch;

    /**
     * Speed in thousandths, rounded. For example, speed 1.5 gives 1500 and 0.3333 gives 333.
     */
    public final int speedMillis;

    /**
     * Creates new PlaybackParameters.
     *
     * @param speed The factor by which playback will be sped up. Negative values are replaced by 1.
     * @param pitch The factor by which the audio pitch will be scaled. Negative values are replaced by 1.
     */
    public PlaybackParameters(float speed, float pitch) {
        // Only negative values are replaced. Zero is kept, and NaN is kept too because comparing
        // NaN with 0 is false.
        if (speed < 0) {
            speed = 1.0f;
        }
        if (pitch < 0) {
            pitch = 1.0f;
        }
        this.speed = speed;
        this.pitch = pitch;

        speedMillis = Math.round(speed * 1000);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PlaybackParameters.class != o.getClass()) {
            return false;
        }

        PlaybackParameters other = (PlaybackParameters) o;
        // speedMillis is left out because it is derived from speed. Exact float equality is used,
        // with no tolerance.
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (speed == 0 ? 0 : Float.floatToRawIntBits(speed));
        result = 31 * result + (pitch == 0 ? 0 : Float.floatToRawIntBits(pitch));
        return result;
    }
}
