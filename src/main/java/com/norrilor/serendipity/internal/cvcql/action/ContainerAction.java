package com.norrilor.serendipity.internal.cvcql.action;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.norrilor.serendipity.api.notification.SerendipityNotification;
import com.norrilor.serendipity.api.notification.SerendipityNotificationButton;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlPayload;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlProfileAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored CVCQL action: the profile action it came from (serialised), its kind, when it fires,
 * and, for a rejected or failed action, the error code and time.
 */
public class ContainerAction {
    @SerializedName("action_id")
    private String actionId;
    @SerializedName("profile_name")
    private String profileName;
    @SerializedName("serialised")
    private String serialised;
    @SerializedName("type")
    private CvcqlAction.Type type = CvcqlAction.Type.UNKNOWN;
    @SerializedName("absolute_timestamp")
    private long absoluteTimestamp;
    @SerializedName("active")
    private boolean active;
    @SerializedName("created")
    private long created;
    @SerializedName("action_error")
    private String actionError;
    @SerializedName("error_timestamp")
    private long errorTimestamp;
    @SerializedName("displayed")
    private boolean displayed;
    @SerializedName("foreground")
    private boolean foreground;
    private transient Bitmap bitmap;

    /** An action known only by id, e.g. one opened from a push the app showed. */
    public ContainerAction(String actionId) {
        this.actionId = actionId;
        this.created = System.currentTimeMillis();
    }

    /** A rejected action with the code of the check it failed. */
    public ContainerAction(CvcqlProfileAction profileAction, CvcqlAction.Type type, int errorCode, long errorTimestamp) {
        this(profileAction, type, 0L, false, errorTimestamp);
        this.actionError = String.valueOf(errorCode);
        this.errorTimestamp = errorTimestamp;
    }

    public ContainerAction(CvcqlProfileAction profileAction, CvcqlAction.Type type, long absoluteTimestamp, boolean active, long created) {
        this.actionId = profileAction.getActionId();
        this.profileName = profileAction.getProfileName();
        this.serialised = new Gson().toJson(profileAction);
        this.type = type;
        this.absoluteTimestamp = absoluteTimestamp;
        this.active = active;
        this.created = created;
    }

    private CvcqlPayload payload() {
        CvcqlProfileAction action = serialised == null ? null : new Gson().fromJson(serialised, CvcqlProfileAction.class);
        return action == null || action.getCvcqlNotification() == null || action.getCvcqlNotification().getPayload() == null
                ? new CvcqlPayload() : action.getCvcqlNotification().getPayload();
    }

    public String getActionId() {
        return actionId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getSerialised() {
        return serialised;
    }

    public CvcqlAction.Type getType() {
        return type;
    }

    public long getAbsoluteTimestamp() {
        return absoluteTimestamp;
    }

    public String getActionError() {
        return actionError;
    }

    public long getErrorTimestamp() {
        return errorTimestamp;
    }

    /** Marks the action failed with an event code (e.g. 422 notification failed). */
    public void setError(int code, long time) {
        this.actionError = String.valueOf(code);
        this.errorTimestamp = time;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed, boolean foreground) {
        this.displayed = displayed;
        this.foreground = foreground;
    }

    public String getTitle() {
        return payload().getTitle();
    }

    public String getText() {
        return payload().getMessage();
    }

    public String getUri() {
        return payload().getUri();
    }

    public String getImageUri() {
        return payload().getImageUri();
    }

    public SerendipityNotification.Type getNotificationType() {
        return payload().getNotificationType();
    }

    public List<SerendipityNotificationButton> getButtons() {
        CvcqlPayload payload = payload();
        return payload.getButtons() == null ? new ArrayList<>() : payload.getSerendipityNotificationButtons();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public SerendipityNotification getSerendipityNotification() {
        CvcqlPayload payload = payload();
        return new SerendipityNotification(actionId, payload.getTitle(), payload.getMessage(), payload.getUri(),
                payload.getImageUri(), payload.getNotificationType(), new ArrayList<>(getButtons()));
    }

    @Override
    public String toString() {
        return "ContainerAction{actionId='" + actionId + "', type=" + type + ", absoluteTimestamp=" + absoluteTimestamp
                + ", actionError=" + actionError + '}';
    }
}
