package com.norrilor.serendipity.internal.servicelayer;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/** Acorn codes by postcode. */
public class ResponsePostcode {
    @SerializedName("postcodes")
    private Map<String, com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseDefaultSocioeconomic> postcodes;

    public ResponsePostcode() {
    }

    public ResponsePostcode(Map<String, com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseDefaultSocioeconomic> postcodes) {
        this.postcodes = postcodes;
    }

    public Map<String, com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseDefaultSocioeconomic> getPostcodes() {
        return postcodes;
    }

}
