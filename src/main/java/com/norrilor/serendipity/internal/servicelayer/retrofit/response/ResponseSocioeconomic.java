package com.norrilor.serendipity.internal.servicelayer.retrofit.response;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/** Descriptions of requested socio-economic codes. */
public class ResponseSocioeconomic {
    @SerializedName("codes")
    private Map<String, String> codes;

    public ResponseSocioeconomic() {
    }

    public ResponseSocioeconomic(Map<String, String> codes) {
        this.codes = codes;
    }

    public Map<String, String> getCodes() {
        return codes;
    }

}
