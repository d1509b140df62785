package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: Acorn code
 */
public class CvcqlAcornCode implements Serializable {

    @SerializedName("equals")
    public String equals;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlAcornCode{" +
                "equals=" + equals +
                '}';
    }

    public String getEquals() {
        return equals;
    }

}
