package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: Passes by a POI
 */
public class CvcqlPassBy implements Serializable {

    @SerializedName("poi")
    public String poi;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlPassBy{" +
                "poi=" + poi +
                '}';
    }

    public String getPoi() {
        return poi;
    }

}
