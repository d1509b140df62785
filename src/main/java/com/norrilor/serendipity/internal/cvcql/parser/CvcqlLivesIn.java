/*
 * Holds the lives-in condition as one name string that Gson reads from the JSON key name. It has
 * no setter, so outside JSON it is set through the public field.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CVCQL: Lives In
 */
public class CvcqlLivesIn implements Serializable {

    private static final long serialVersionUID = 7331213937855497268L;
    @SerializedName("name")
    public String name;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlLivesIn{" +
                "name='" + name + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }
}
