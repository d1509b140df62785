package com.norrilor.serendipity.internal.storage.model;

/** A geofence transition: entry or exit, the fence id (POI or action) and the POI's geohash. */
public class GeofenceEvent extends Event {
    private final String trigger;
    private final String fenceId;
    private final String geohash;
    private final double latitude;
    private final double longitude;
    private final double altitude;

    public GeofenceEvent(String type, String subtype, String trigger, String fenceId, String geohash, double latitude,
                         double longitude, double altitude, long timestamp, long offset) {
        super(type, subtype, timestamp, offset);
        this.trigger = trigger;
        this.fenceId = fenceId;
        this.geohash = geohash;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}
