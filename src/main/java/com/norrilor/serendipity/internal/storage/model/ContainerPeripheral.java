package com.norrilor.serendipity.internal.storage.model;

import com.google.gson.annotations.SerializedName;

/** A Bluetooth peripheral that connected or disconnected, with the epoch time and zone offset. */
public class ContainerPeripheral {
    @SerializedName("name")
    private final String name;
    @SerializedName("address")
    private final String address;
    @SerializedName("connected")
    private final boolean connected;
    @SerializedName("timestamp")
    private final long timestamp;
    @SerializedName("offset")
    private final long offset;

    public ContainerPeripheral(String name, String address, boolean connected, long timestamp, long offset) {
        this.name = name;
        this.address = address;
        this.connected = connected;
        this.timestamp = timestamp;
        this.offset = offset;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getOffset() {
        return offset;
    }
}
