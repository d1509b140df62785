package com.norrilor.serendipity.internal.servicelayer.serialisable.audience;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** Audience ids sent to the service layer. */
public class RetrofitAudience {
    @SerializedName("audience_ids")
    private ArrayList<?> audienceIds;

    public RetrofitAudience() {
    }

    public RetrofitAudience(ArrayList<?> audienceIds) {
        this.audienceIds = audienceIds;
    }

    public ArrayList<?> getAudienceIds() {
        return audienceIds;
    }

}
