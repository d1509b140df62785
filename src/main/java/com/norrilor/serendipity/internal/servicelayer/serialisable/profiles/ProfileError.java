package com.norrilor.serendipity.internal.servicelayer.serialisable.profiles;

import com.google.gson.annotations.SerializedName;

/** A profile action that failed. */
public class ProfileError {
    @SerializedName("action_id")
    private String actionId;
    @SerializedName("error")
    private String error;
    @SerializedName("timestamp")
    private String timestamp;

    public ProfileError() {
    }

    public ProfileError(String actionId, String error, String timestamp) {
        this.actionId = actionId;
        this.error = error;
        this.timestamp = timestamp;
    }

    public String getActionId() {
        return actionId;
    }

    public String getError() {
        return error;
    }

    public String getTimestamp() {
        return timestamp;
    }

}
