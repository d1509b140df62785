package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: Connected a peripheral
 */
public class CvcqlPeripheral implements Serializable {

    @SerializedName("name")
    public String name;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlPeripheral{" +
                "name=" + name +
                '}';
    }

    public String getName() {
        return name;
    }

}
