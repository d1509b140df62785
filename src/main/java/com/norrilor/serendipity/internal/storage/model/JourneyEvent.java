/*
 * An event that adds a direction, a poi_id and a geohash to the type, subtype, timestamp and
 * offset held by Event, and sorts by timestamp alone.
 */
package com.norrilor.serendipity.internal.storage.model;

import androidx.annotation.NonNull;

import util.TimeUtils;

public class JourneyEvent extends Event implements Comparable<JourneyEvent> {

    private String direction;

    private String poi_id;

    private String geohash;

    /**
     * No-argument constructor; direction, poi_id and geohash stay null until the setters are
     * called.
     */
    public JourneyEvent() {}

    @Override
    public int compareTo(@NonNull JourneyEvent event) {
        return Long.compare(getTimestamp(), event.getTimestamp());
    }

    public JourneyEvent(@NonNull String type, @NonNull String subtype,
                        @NonNull String direction, @NonNull String poi_id,
                        @NonNull String geohash, long timestamp, long offset) {
        super(type, subtype, timestamp, offset);
        this.direction = direction;
        this.poi_id = poi_id;
        this.geohash = geohash;
    }

    public String getDirection() {
        return direction;
    }

    public String getGeohash() {
        return geohash;
    }

    public String getPoi_id() {
        return poi_id;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public void setPoi_id(String poi_id) {
        this.poi_id = poi_id;
    }

    /**
     * Fixed serialization id; objects written under another id cannot be read back.
     */
    private static final long serialVersionUID = 7659135159889180257L;

    @NonNull
    @Override
    public String toString() {
        // Unlike the tile event, this also prints type, subtype and offset.
        return "JourneyEvent{" +
                "timestampSL=" + TimeUtils.formatTimestamp(getTimestamp(), getOffset()) +
                ", type=" + getType() +
                ", subtype=" + getSubtype() +
                ", direction=" + direction +
                ", poi_id=" + poi_id +
                ", geohash=" + geohash +
                ", timestamp=" + getTimestamp() +
                ", offset=" + getOffset() +
                '}';
    }
}
