package com.norrilor.serendipity.api.notification;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A notification the SDK hands to the app's SerendipityReceiver instead of showing it itself.
 */
public class SerendipityNotification implements Serializable {
    /** Layouts: plain or big text, an image, each with up to two buttons. */
    public enum Type {
        TEXT,
        TEXT_BUTTON,
        IMAGE,
        IMAGE_BUTTON
    }

    @SerializedName("action_id")
    private final String actionId;
    @SerializedName("title")
    private final String title;
    @SerializedName("message")
    private final String message;
    @SerializedName("uri")
    private final String uri;
    @SerializedName("image_uri")
    private final String imageUri;
    @SerializedName("type")
    private final Type type;
    @SerializedName("buttons")
    private final List<SerendipityNotificationButton> buttons;

    public SerendipityNotification(String actionId, String title, String message, String uri, String imageUri,
                                   Type type, List<SerendipityNotificationButton> buttons) {
        this.actionId = actionId;
        this.title = title;
        this.message = message;
        this.uri = uri;
        this.imageUri = imageUri;
        this.type = type;
        this.buttons = buttons;
    }

    public String getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUri() {
        return uri;
    }

    public String getImageUri() {
        return imageUri;
    }

    public Type getType() {
        return type;
    }

    public List<SerendipityNotificationButton> getButtons() {
        return buttons;
    }

    @Override
    @NonNull
    public String toString() {
        return "SerendipityNotification{actionId='" + actionId + "', title='" + title + "', type=" + type + '}';
    }
}
