/*
 * Holds the gender condition: Gson reads the expected value from the JSON key equals into a field
 * also named equals, which is unrelated to Object.equals, and toString prints it quoted.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CVCQL: Gender
 */
public class CvcqlGender implements Serializable {

    private static final long serialVersionUID = 5693566681167480689L;
    @SerializedName("equals")
    public String equals;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlGender{" +
                "equals='" + equals + '\'' +
                '}';
    }

    public String getEquals() {
        return equals;
    }
}
