/*
 * Holds one notification action button as a label and a URI, with JSON names fixed for Gson and a
 * fixed serialisation id for Java serialisation.
 */
package com.norrilor.serendipity.api.notification;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SerendipityNotificationButton implements Serializable {
    /**
     * A fixed id keeps serialised instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 8222352156857594914L;

    @SerializedName("button_text")
    private String buttonText;

    @SerializedName("uri")
    private String uri;

    /**
     * The no-argument form leaves buttonText null but sets uri to an empty string.
     */
    public SerendipityNotificationButton() {
        this.uri = "";
    }

    public SerendipityNotificationButton(@NonNull String buttonText, @NonNull String uri) {
        this.buttonText = buttonText;
        this.uri = uri;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getUri() {
        return this.uri;
    }

    /**
     * Both values are quoted; a null buttonText prints as null inside the quotes.
     */
    @Override
    @NonNull
    public String toString() {
        final StringBuilder sb = new StringBuilder("SerendipityNotificationButton{");
        sb.append("buttonText='").append(buttonText);
        sb.append("', uri='").append(uri).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
