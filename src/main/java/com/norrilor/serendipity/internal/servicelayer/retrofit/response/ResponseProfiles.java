package com.norrilor.serendipity.internal.servicelayer.retrofit.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** CVCQL profiles served to this framework. */
public class ResponseProfiles {
    @SerializedName("profiles")
    private List<com.norrilor.serendipity.internal.cvcql.profile.ContainerProfile> profiles;

    public ResponseProfiles() {
    }

    public ResponseProfiles(List<com.norrilor.serendipity.internal.cvcql.profile.ContainerProfile> profiles) {
        this.profiles = profiles;
    }

    public List<com.norrilor.serendipity.internal.cvcql.profile.ContainerProfile> getProfiles() {
        return profiles;
    }

}
