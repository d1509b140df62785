/*
 * Wraps a single absolute value that Gson reads from the JSON key absolute. setAbsolute lets code
 * build or adjust it without JSON, and toString prints the value quoted.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CVCQL: Day Action
 */
public class CvcqlCalendarAction implements Serializable {

    private static final long serialVersionUID = 4445886692505926142L;
    @SerializedName("absolute")
    public String absolute;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlDayAction{" +
                "absolute='" + absolute + '\'' +
                '}';
    }

    public String getAbsolute() {
        return absolute;
    }

    public void setAbsolute(String absolute) {
        this.absolute = absolute;
    }
}
