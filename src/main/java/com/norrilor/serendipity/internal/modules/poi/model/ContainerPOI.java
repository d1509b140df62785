package com.norrilor.serendipity.internal.modules.poi.model;

/** A stored POI: its id, geohash and when it was last seen (0 when never). */
public class ContainerPOI {
    private final String poiId;
    private final String geohash;
    private final long time;

    public ContainerPOI(String poiId, String geohash, long time) {
        this.poiId = poiId;
        this.geohash = geohash;
        this.time = time;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getGeohash() {
        return geohash;
    }

    public long getTime() {
        return time;
    }
}
