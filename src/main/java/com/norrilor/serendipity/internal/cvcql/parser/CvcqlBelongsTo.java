package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: Belongs to an audience
 */
public class CvcqlBelongsTo implements Serializable {

    @SerializedName("audience")
    public String audience;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlBelongsTo{" +
                "audience=" + audience +
                '}';
    }

    public String getAudience() {
        return audience;
    }

}
