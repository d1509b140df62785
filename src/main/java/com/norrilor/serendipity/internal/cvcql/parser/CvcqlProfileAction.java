package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: Profile action: an action for the users of a profile
 */
public class CvcqlProfileAction implements Serializable {

    @SerializedName("action_id")
    public String actionId;

    @SerializedName("profile_name")
    public String profileName;

    @SerializedName("expires")
    public String expires;

    @SerializedName("cvcql_version")
    public String cvcqlVersion;

    @SerializedName("action_version")
    public int actionVersion;

    @SerializedName("min_profile_version")
    public int minProfileVersion;

    @SerializedName("notification")
    public CvcqlNotification cvcqlNotification;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlProfileAction{" +
                "actionId=" + actionId + ", " +
                "profileName=" + profileName + ", " +
                "expires=" + expires + ", " +
                "cvcqlVersion=" + cvcqlVersion + ", " +
                "actionVersion=" + actionVersion + ", " +
                "minProfileVersion=" + minProfileVersion + ", " +
                "cvcqlNotification=" + cvcqlNotification +
                '}';
    }

    public String getActionId() {
        return actionId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getExpires() {
        return expires;
    }

    public String getCvcqlVersion() {
        return cvcqlVersion;
    }

    public int getActionVersion() {
        return actionVersion;
    }

    public int getMinProfileVersion() {
        return minProfileVersion;
    }

    public CvcqlNotification getCvcqlNotification() {
        return cvcqlNotification;
    }

}
