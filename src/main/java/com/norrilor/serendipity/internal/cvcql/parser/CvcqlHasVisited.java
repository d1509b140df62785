package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: Has visited a POI
 */
public class CvcqlHasVisited implements Serializable {

    @SerializedName("poi")
    public String poi;

    @SerializedName("days")
    public int days;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlHasVisited{" +
                "poi=" + poi + ", " +
                "days=" + days +
                '}';
    }

    public String getPoi() {
        return poi;
    }

    public int getDays() {
        return days;
    }

}
