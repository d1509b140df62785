package com.norrilor.serendipity.internal.storage.model;

/**
 * A stored event: its type and subtype, the epoch time it happened and the zone offset then.
 */
public class Event {
    private String type;
    private String subtype;
    private long timestamp;
    private long offset;

    public Event() {
    }

    public Event(String type, String subtype, long timestamp, long offset) {
        this.type = type;
        this.subtype = subtype;
        this.timestamp = timestamp;
        this.offset = offset;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getOffset() {
        return offset;
    }
}
