package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: Consumed a media item
 */
public class CvcqlConsumption implements Serializable {

    @SerializedName("media_id")
    public String mediaId;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlConsumption{" +
                "mediaId=" + mediaId +
                '}';
    }

    public String getMediaId() {
        return mediaId;
    }

}
