package com.norrilor.serendipity.internal.servicelayer.serialisable.consumption;

import com.google.gson.annotations.SerializedName;

/** A media consumption as the service layer takes it. */
public class RetrofitConsumption {
    @SerializedName("id")
    private String id;
    @SerializedName("media_id")
    private String mediaId;
    @SerializedName("action")
    private String action;
    @SerializedName("delivery")
    private String delivery;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("duration")
    private long duration;
    @SerializedName("position")
    private long position;
    @SerializedName("metadata")
    private com.google.gson.JsonObject metadata;

    public RetrofitConsumption() {
    }

    public RetrofitConsumption(String id, String mediaId, String action, String delivery, String timestamp, long duration, long position, com.google.gson.JsonObject metadata) {
        this.id = id;
        this.mediaId = mediaId;
        this.action = action;
        this.delivery = delivery;
        this.timestamp = timestamp;
        this.duration = duration;
        this.position = position;
        this.metadata = metadata;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getAction() {
        return action;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public long getPosition() {
        return position;
    }

    public com.google.gson.JsonObject getMetadata() {
        return metadata;
    }

}
