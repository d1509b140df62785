package com.norrilor.serendipity.internal.servicelayer.retrofit.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** POIs found in the requested geohashes. */
public class ResponsePOI {
    @SerializedName("pois")
    private List<com.norrilor.serendipity.internal.servicelayer.serialisable.poi.POI> pois;

    public ResponsePOI() {
    }

    public ResponsePOI(List<com.norrilor.serendipity.internal.servicelayer.serialisable.poi.POI> pois) {
        this.pois = pois;
    }

    public List<com.norrilor.serendipity.internal.servicelayer.serialisable.poi.POI> getPois() {
        return pois;
    }

}
