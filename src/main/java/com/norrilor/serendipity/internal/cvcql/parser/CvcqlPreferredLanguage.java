/*
 * Holds the preferred-language condition as two optional strings that Gson reads, one from equals
 * and one from starts_with. Either stays null when its key is absent, and toString prints both
 * quoted.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CVCQL: Preferred Language
 */
public class CvcqlPreferredLanguage implements Serializable {

    private static final long serialVersionUID = -4808173729935586752L;
    @SerializedName("equals")
    public String equals;
    @SerializedName("starts_with")
    public String startsWith;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlPreferredLanguage{" +
                "equals='" + equals + '\'' +
                ", startsWith='" + startsWith + '\'' +
                '}';
    }


    public String getEquals() {
        return equals;
    }

    public String getStartsWith() {
        return startsWith;
    }
}
