package com.norrilor.serendipity.internal.servicelayer.serialisable.analytics;

import com.google.gson.annotations.SerializedName;

/** An API failure record: the endpoint tag, the HTTP status (499 when no response came), when, and how many. */
public class APIError {
    @SerializedName("endpoint")
    private String endpoint;
    @SerializedName("code")
    private int code;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("count")
    private int count;

    public APIError() {
    }

    public APIError(String endpoint, int code, String timestamp, int count) {
        this.endpoint = endpoint;
        this.code = code;
        this.timestamp = timestamp;
        this.count = count;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getCode() {
        return code;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

}
