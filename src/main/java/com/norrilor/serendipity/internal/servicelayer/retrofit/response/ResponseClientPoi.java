package com.norrilor.serendipity.internal.servicelayer.retrofit.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Client POI tiles for a geohash. */
public class ResponseClientPoi {
    @SerializedName("poi_tiles")
    private List<com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiTile> poiTiles;

    public ResponseClientPoi() {
    }

    public ResponseClientPoi(List<com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiTile> poiTiles) {
        this.poiTiles = poiTiles;
    }

    public List<com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiTile> getPoiTiles() {
        return poiTiles;
    }

}
