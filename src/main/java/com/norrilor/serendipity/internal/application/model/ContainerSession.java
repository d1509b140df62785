package com.norrilor.serendipity.internal.application.model;

import com.google.gson.annotations.SerializedName;

/**
 * A start or a stop of an activity. The timestamp is local time; the offset is the zone offset
 * then, so the UTC time is timestamp - offset.
 */
public class ContainerSession {
    @SerializedName("session_id")
    private final String sessionId;
    @SerializedName("activity_name")
    private final String activityName;
    @SerializedName("label")
    private final String label;
    @SerializedName("activity_hash")
    private final int activityHash;
    @SerializedName("timestamp")
    private final long timestamp;
    @SerializedName("offset")
    private final long offset;
    @SerializedName("started")
    private final boolean started;

    public ContainerSession(String sessionId, String activityName, String label, int activityHash, long utcTime,
                            long offset, boolean started) {
        this.sessionId = sessionId;
        this.activityName = activityName;
        this.label = label;
        this.activityHash = activityHash;
        this.offset = offset;
        this.timestamp = utcTime + offset;
        this.started = started;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getActivityHash() {
        return activityHash;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getOffset() {
        return offset;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public String toString() {
        return "ContainerSession{sessionId='" + sessionId + "', activityName='" + activityName + "', started=" + started
                + ", timestamp=" + timestamp + '}';
    }
}
