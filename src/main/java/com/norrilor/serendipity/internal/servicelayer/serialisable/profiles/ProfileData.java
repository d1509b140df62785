package com.norrilor.serendipity.internal.servicelayer.serialisable.profiles;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** Profiles received, actions triggered and action errors. */
public class ProfileData {
    @SerializedName("profiles_received")
    private ArrayList<?> profileReceivedList;
    @SerializedName("profile_actions")
    private ArrayList<?> profileActionsList;
    @SerializedName("profile_errors")
    private ArrayList<?> profileErrorList;

    public ArrayList<?> getProfileReceivedList() {
        return profileReceivedList;
    }

    public ArrayList<?> getProfileActionsList() {
        return profileActionsList;
    }

    public ArrayList<?> getProfileErrorList() {
        return profileErrorList;
    }

    public void setProfileReceivedList(ArrayList<?> profileReceivedList) {
        this.profileReceivedList = profileReceivedList;
    }

    public void setProfileActionsList(ArrayList<?> profileActionsList) {
        this.profileActionsList = profileActionsList;
    }

    public void setProfileErrorList(ArrayList<?> profileErrorList) {
        this.profileErrorList = profileErrorList;
    }

}
