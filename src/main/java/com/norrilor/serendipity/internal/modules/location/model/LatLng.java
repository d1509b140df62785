package com.norrilor.serendipity.internal.modules.location.model;

import com.google.gson.annotations.SerializedName;

/** A position in degrees. */
public class LatLng {
    @SerializedName("lat")
    private final double latitude;
    @SerializedName("lng")
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
