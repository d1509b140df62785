/*
 * An event that adds a map-tile position (x, y and zoom level) plus direction, speed, heading and
 * altitude to the type, subtype, timestamp and offset held by Event. Instances sort by timestamp
 * alone through compareTo. toString prints the timestamp twice: once formatted with its offset and
 * once raw.
 */
package com.norrilor.serendipity.internal.storage.model;

import androidx.annotation.NonNull;

import util.TimeUtils;

public class GeotileEvent extends Event implements Comparable<GeotileEvent> {
    /**
     * String names kept as public constants for other code; nothing in this class reads them.
     */
    public static final String JOURNEYS = "journeys";
    public static final String TILES = "tiles";
    public static final String JOURNEY = "journey";
    public static final String TILE_X = "tile_x";
    public static final String TILE_Y = "tile_y";
    public static final String ZOOM_LEVEL = "zoom_level";

    private String direction;

    private int tileX;

    private int tileY;

    private int zoomLevel;

    private double speed;

    private double heading;

    private double altitude;

    @Override
    public int compareTo(@NonNull GeotileEvent event) {
        return Long.compare(getTimestamp(), event.getTimestamp());
    }

    public GeotileEvent(@NonNull String type, @NonNull String subtype,
                        @NonNull String direction, int tileX, int tileY,
                        int zoomLevel, double speed, double heading,
                        double altitude, long timestamp, long offset) {
        // Type, subtype, timestamp and offset go to Event; the rest are stored unchanged, with no
        // range checks on tile, zoom or heading.
        super(type, subtype, timestamp, offset);
        this.direction = direction;
        this.tileX = tileX;
        this.tileY = tileY;
        this.zoomLevel = zoomLevel;
        this.speed = speed;
        this.heading = heading;
        this.altitude = altitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getDirection() {
        return direction;
    }

    public double getHeading() {
        return heading;
    }

    public double getSpeed() {
        return speed;
    }

    public int getTileX() {
        return tileX;
    }

    public int getTileY() {
        return tileY;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setTileX(int tileX) {
        this.tileX = tileX;
    }

    public void setTileY(int tileY) {
        this.tileY = tileY;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * A fixed id for Java serialization; changing it stops objects written under the old id from
     * being read back.
     */
    private static final long serialVersionUID = -7867211455121943591L;

    @NonNull
    @Override
    public String toString() {
        // Type and subtype are not printed here; the first entry is the timestamp formatted with
        // its offset, and the raw value follows at the end.
        return "GeotileEvent{" +
                "timestampSL=" + TimeUtils.formatTimestamp(getTimestamp(), getOffset()) +
                ", direction=" + direction +
                ", tileX=" + tileX +
                ", tileY=" + tileY +
                ", zoomLevel=" + zoomLevel +
                ", speed=" + speed +
                ", heading=" + heading +
                ", altitude=" + altitude +
                ", timestamp=" + getTimestamp() +
                '}';
    }
}
