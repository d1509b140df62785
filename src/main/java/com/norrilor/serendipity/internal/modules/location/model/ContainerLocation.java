package com.norrilor.serendipity.internal.modules.location.model;

import com.google.gson.annotations.SerializedName;

/** A location sample: position, accuracy in metres and epoch time. */
public class ContainerLocation {
    @SerializedName("lat")
    private final double latitude;
    @SerializedName("lng")
    private final double longitude;
    @SerializedName("accuracy")
    private final float accuracy;
    @SerializedName("time")
    private final long time;

    public ContainerLocation(double latitude, double longitude, float accuracy, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTime() {
        return time;
    }
}
