package com.norrilor.serendipity.internal.servicelayer.retrofit.response;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/** An acorn code with its geographies (e.g. NUTS3). */
public class ResponseDefaultSocioeconomic {
    @SerializedName("acorn_code")
    private int acornCode;
    @SerializedName("geographies")
    private Map<String, String> geographies;

    public ResponseDefaultSocioeconomic() {
    }

    public ResponseDefaultSocioeconomic(int acornCode, Map<String, String> geographies) {
        this.acornCode = acornCode;
        this.geographies = geographies;
    }

    public int getAcornCode() {
        return acornCode;
    }

    public Map<String, String> getGeographies() {
        return geographies;
    }

}
