package com.norrilor.serendipity.api.consumption;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import org.json.JSONObject;

/**
 * A media consumption the app reports: what was played or stopped, how it was delivered, when,
 * its duration and position (milliseconds), and free metadata.
 */
public class Consumption {
    public enum Action {
        PLAY,
        STOP
    }

    public enum Delivery {
        STREAMED
    }

    private final String mediaId;
    private final Action action;
    private final Delivery delivery;
    private final Date date;
    private final long duration;
    private final long position;
    private final JSONObject metadata;

    public Consumption(@NonNull String mediaId, @NonNull Action action, @NonNull Delivery delivery, @NonNull Date date,
                       long duration, long position, @Nullable JSONObject metadata) {
        this.mediaId = mediaId;
        this.action = action;
        this.delivery = delivery;
        this.date = date;
        this.duration = duration;
        this.position = position;
        this.metadata = metadata;
    }

    public String getMediaId() {
        return mediaId;
    }

    public Action getAction() {
        return action;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public Date getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public long getPosition() {
        return position;
    }

    public JSONObject getMetadata() {
        return metadata;
    }
}
