/*
 * Holds the content of a notification parsed from CVCQL JSON: message, title, image, deep link and
 * buttons. getNotificationType picks one of four SerendipityNotification types based on whether an
 * image URI and buttons are present. getSerendipityNotificationButtons converts each parsed button
 * into the API button type. Together they supply what is needed to build a notification with the
 * matching layout.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norrilor.serendipity.api.notification.SerendipityNotification;
import com.norrilor.serendipity.api.notification.SerendipityNotificationButton;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.ListUtils;
import util.StringUtils;

/**
 * CVCQL: Payload
 */
public class CvcqlPayload implements Serializable {

    private static final long serialVersionUID = 9107852175905001615L;
    @SerializedName("message")
    public String message;
    @SerializedName("title")
    public String title;
    @SerializedName("image")
    public String imageUri;
    @SerializedName("deep_link")
    public String uri;
    @SerializedName("buttons")
    public List<CvcqlNotificationButton> buttons;

    /**
     * Empty defaults for the image, link and buttons give the type check and the button loop
     * something to test when the JSON leaves those keys out.
     */
    public CvcqlPayload() {
        this.imageUri = "";
        this.uri = "";
        this.buttons = new ArrayList<>();
    }

    @NonNull
    @Override
    public String toString() {
        // Buttons are listed comma-joined through each button's own toString, with no brackets
        // around them.
        return "CvcqlPayload{" +
                "message='" + message + '\'' +
                ", title='" + title + '\'' +
                ", imageUri='" + imageUri + '\'' +
                ", uri='" + uri + '\'' +
                ", buttons=" + TextUtils.join(",", buttons) +
                '}';
    }

    public List<CvcqlNotificationButton> getButtons() {
        return buttons;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Checks the image first and the buttons second. For example, an imageUri of "" with one
     * button gives TEXT_BUTTON, while a non-empty imageUri with an empty button list gives IMAGE.
     */
    public SerendipityNotification.Type getNotificationType() {
        SerendipityNotification.Type notificationType;
        if (StringUtils.isNotEmpty(this.imageUri)) {
            if (ListUtils.isNotEmpty(buttons)) {
                notificationType = SerendipityNotification.Type.IMAGE_BUTTON;
            } else {
                notificationType = SerendipityNotification.Type.IMAGE;
            }
        } else {
            if (ListUtils.isNotEmpty(buttons)) {
                notificationType = SerendipityNotification.Type.TEXT_BUTTON;
            } else {
                notificationType = SerendipityNotification.Type.TEXT;
            }
        }
        return notificationType;
    }

    /**
     * Builds a new list with one API button per parsed button, in the same order, copying its text
     * and uri. With no buttons the result is an empty list, and changing the result leaves the
     * payload's own list untouched.
     */
    public List<SerendipityNotificationButton> getSerendipityNotificationButtons() {
        List<SerendipityNotificationButton> serendipityNotificationButtons = new ArrayList<>();
        for (CvcqlNotificationButton cvcqlNotificationButton : this.getButtons()) {
            SerendipityNotificationButton serendipityNotificationButton =
                    new SerendipityNotificationButton(cvcqlNotificationButton.getText(), cvcqlNotificationButton.getUri());
            serendipityNotificationButtons.add(serendipityNotificationButton);
        }
        return serendipityNotificationButtons;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public void setButtons(List<CvcqlNotificationButton> buttons) {
        this.buttons = buttons;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
