package com.norrilor.serendipity.internal.servicelayer.serialisable.poi;

import com.google.gson.annotations.SerializedName;

/** A POI position. */
public class PoiCoordinate {
    @SerializedName("lat")
    private double latitude;
    @SerializedName("lng")
    private double longitude;

    public PoiCoordinate() {
    }

    public PoiCoordinate(double latitude, double longitude) {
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
