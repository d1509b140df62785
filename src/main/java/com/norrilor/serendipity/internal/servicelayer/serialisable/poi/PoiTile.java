package com.norrilor.serendipity.internal.servicelayer.serialisable.poi;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A tile of client POIs. */
public class PoiTile {
    @SerializedName("id")
    private String id;
    @SerializedName("points")
    private List<com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiPoint> points;

    public PoiTile() {
    }

    public PoiTile(String id, List<com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiPoint> points) {
        this.id = id;
        this.points = points;
    }

    public String getId() {
        return id;
    }

    public List<com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiPoint> getPoints() {
        return points;
    }

}
