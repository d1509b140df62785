package com.brightcove.dai.cuepoint;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.brightcove.player.model.CuePoint;

import java.util.Map;

/**
 * This class represents CuePoint segment
 */
public class DAICuePoint extends CuePoint {

    private final double duration;
    private final long startPosition;
    private final long endPosition;
    /**
     * The only mutable field. It is set by the constructors and afterwards only through
     * setIsPlayed.
     */
    private boolean isPlayed = false;

    /**
     * Ctor to create a CuePoint segment at a time position, with a type (AD, CHAPTER, etc) and optional properties.
     *
     * @param position      The mark time position of this CuePoint, app defined.
     * @param type          Type of this CuePoint.
     * @param properties    Properties map of this CuePoint, app defined.
     * @param duration      Duration of this CuePoint
     * @param startPosition The start position of this CuePoint
     * @param endPosition   The end position of this CuePoint
     * @param hasPlayed     Has been played?
     */
    public DAICuePoint(long position,
                       @NonNull CuePoint.CuePointType type,
                       Map<String, Object> properties,
                       double duration,
                       long startPosition,
                       long endPosition,
                       boolean hasPlayed) {
        super(position, type, properties);
        this.duration = duration;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        isPlayed = hasPlayed;
    }

    /**
     * Same as the constructor above, except the cue point is placed by a PositionType instead of a
     * numeric position.
     */
    public DAICuePoint(@NonNull CuePoint.PositionType positionType, @NonNull CuePoint.CuePointType type, Map<String, Object> properties, double duration, long startPosition, long endPosition, boolean hasPlayed) {
        super(positionType, type, properties);
        this.duration = duration;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        isPlayed = hasPlayed;
    }

    /**
     * The duration of this CuePoint segment
     * @return DAICuePoint duration
     */
    public double getDuration() {
        return duration;
    }

    /**
     * The end position for this segment
     * @return Segment end position
     */
    public long getEndPosition() {
        return endPosition;
    }

    /**
     * The start position for this segment
     * @return Segment start position
     */
    public long getStartPosition() {
        return startPosition;
    }

    /**
     * Get this CuePoint position
     *
     * @return This CuePoint position
     */
    @Override
    public long getPositionLong() {
        // Reads the inherited positionLong field directly.
        return positionLong;
    }

    /**
     * Returns true if the cuepoint has been played
     *
     * @return true if the cue point has been played
     */
    public boolean isPlayed() {
        return isPlayed;
    }

    /**
     * Lint flags calls from outside this library, so apps read the played state but don't change
     * it.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setIsPlayed(boolean isPlayed) {
        this.isPlayed = isPlayed;
    }

    @NonNull
    @Override
    public String toString() {
        // A null position type or cue point type prints as "null" instead of failing, so toString
        // is usable on partly built cue points.
        return "CuePoint {" +
                "position:" + getPositionLong() +
                " positionType:" + (getPositionType() == null ? "null" : getPositionType()) +
                " type:" + (getCuePointType() == null ? "null" : getCuePointType()) +
                " startPosition:" + startPosition +
                " endPosition:" + endPosition +
                " isPlayed:" + isPlayed +
                " duration:" + duration +
                '}';
    }
}
