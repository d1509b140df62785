package com.norrilor.serendipity.internal.modules.poi.model;

import com.google.gson.annotations.SerializedName;

/** A client POI of a tile, as stored. */
public class ContainerClientPoi {
    @SerializedName("geohash")
    private String geohash;
    @SerializedName("name")
    private String name;
    @SerializedName("poi_id")
    private String poiId;
    @SerializedName("tile_id")
    private String tileId;
    @SerializedName("coordinate")
    private com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiCoordinate coordinate;
    @SerializedName("time")
    private long time;

    public ContainerClientPoi() {
    }

    public ContainerClientPoi(String geohash, String name, String poiId, String tileId, com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiCoordinate coordinate, long time) {
        this.geohash = geohash;
        this.name = name;
        this.poiId = poiId;
        this.tileId = tileId;
        this.coordinate = coordinate;
        this.time = time;
    }

    public String getGeohash() {
        return geohash;
    }

    public String getName() {
        return name;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTileId() {
        return tileId;
    }

    public com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiCoordinate getCoordinate() {
        return coordinate;
    }

    public long getTime() {
        return time;
    }

}
