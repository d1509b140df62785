/*
 * Holds the age condition of a parsed CVCQL query: Gson fills range from the JSON key range, and
 * toString prints it quoted, showing null inside the quotes when the key was absent.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CVCQL: Age
 */
public class CvcqlAge implements Serializable {

    private static final long serialVersionUID = -1284482887324424540L;
    @SerializedName("range")
    public String range;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlAge{" +
                "range='" + range + '\'' +
                '}';
    }

    public String getRange() {
        return range;
    }
}
