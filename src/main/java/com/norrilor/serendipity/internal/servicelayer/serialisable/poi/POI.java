package com.norrilor.serendipity.internal.servicelayer.serialisable.poi;

import com.google.gson.annotations.SerializedName;

/** One POI of a geohash. */
public class POI {
    @SerializedName("poi_id")
    private String poiId;
    @SerializedName("geohash")
    private String geohash;

    public POI() {
    }

    public POI(String poiId, String geohash) {
        this.poiId = poiId;
        this.geohash = geohash;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getGeohash() {
        return geohash;
    }

}
