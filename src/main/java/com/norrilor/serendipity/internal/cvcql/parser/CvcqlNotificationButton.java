/*
 * Describes one notification button, its text plus a deep link, as Gson reads it. CvcqlPayload
 * turns each one into a SerendipityNotificationButton using getText and getUri.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CVCQL: Notification Button
 */
public class CvcqlNotificationButton implements Serializable {

    private static final long serialVersionUID = -4242029874050990974L;
    @SerializedName("text")
    public String text;
    @SerializedName("deep_link")
    public String uri;

    /**
     * Starts uri as an empty string, so a button built in code has a non-null link until the JSON
     * deep_link key or setUri replaces it.
     */
    public CvcqlNotificationButton() {
        this.uri = "";
    }

    @NonNull
    @Override
    public String toString() {
        return "CvcqlNotificationButton{" +
                "text='" + text + '\'' +
                ", uri='" + uri + '\'' +
                '}';
    }

    public String getText() {
        return text;
    }

    public String getUri() {
        return uri;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
