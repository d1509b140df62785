package com.norrilor.serendipity.internal.dbscan.apache;

import com.google.gson.annotations.SerializedName;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;

/** A group of nearby location samples: its centre and how many samples it holds. */
public class Cluster {
    public enum ClusterType {
        VANILLA
    }

    @SerializedName("type")
    private final ClusterType type;
    @SerializedName("centroid")
    private final LatLng centroid;
    @SerializedName("size")
    private final int size;

    public Cluster(ClusterType type, LatLng centroid, int size) {
        this.type = type;
        this.centroid = centroid;
        this.size = size;
    }

    public ClusterType getType() {
        return type;
    }

    public LatLng getCentroid() {
        return centroid;
    }

    public int getSize() {
        return size;
    }
}
