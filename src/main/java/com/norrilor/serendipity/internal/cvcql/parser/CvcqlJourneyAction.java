package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: Journey action: a notification on entering or leaving a place set
 */
public class CvcqlJourneyAction implements Serializable {

    @SerializedName("set_id")
    public String setId;

    @SerializedName("direction")
    public String direction;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlJourneyAction{" +
                "setId=" + setId + ", " +
                "direction=" + direction +
                '}';
    }

    public String getSetId() {
        return setId;
    }

    public String getDirection() {
        return direction;
    }

}
