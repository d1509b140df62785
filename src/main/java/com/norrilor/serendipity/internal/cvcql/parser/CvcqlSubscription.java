/*
 * Holds the subscription condition as one level string that Gson reads from the JSON key level. It
 * has no setter, and toString prints the level quoted, or null inside the quotes when the key was
 * absent.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CVCQL: Subscription
 */
public class CvcqlSubscription implements Serializable {

    private static final long serialVersionUID = 5099873694084535262L;
    @SerializedName("level")
    public String level;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlSubscription{" +
                "level='" + level + '\'' +
                '}';
    }

    public String getLevel() {
        return level;
    }
}
