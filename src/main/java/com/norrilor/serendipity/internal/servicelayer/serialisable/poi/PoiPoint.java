package com.norrilor.serendipity.internal.servicelayer.serialisable.poi;

import com.google.gson.annotations.SerializedName;

/** A client POI. */
public class PoiPoint {
    @SerializedName("name")
    private String name;
    @SerializedName("poi_id")
    private String poiId;
    @SerializedName("coordinate")
    private com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiCoordinate coordinate;

    public PoiPoint() {
    }

    public PoiPoint(String name, String poiId, com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiCoordinate coordinate) {
        this.name = name;
        this.poiId = poiId;
        this.coordinate = coordinate;
    }

    public String getName() {
        return name;
    }

    public String getPoiId() {
        return poiId;
    }

    public com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiCoordinate getCoordinate() {
        return coordinate;
    }

}
