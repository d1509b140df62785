package com.norrilor.serendipity.internal.servicelayer.retrofit.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Audiences linked to the client for the given tags. */
public class ResponseLinkedAudiences {
    @SerializedName("audiences")
    private List<String> audiences;

    public ResponseLinkedAudiences() {
    }

    public ResponseLinkedAudiences(List<String> audiences) {
        this.audiences = audiences;
    }

    public List<String> getAudiences() {
        return audiences;
    }

}
