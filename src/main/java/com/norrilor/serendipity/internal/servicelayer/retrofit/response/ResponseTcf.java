package com.norrilor.serendipity.internal.servicelayer.retrofit.response;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/** The client's TCF defaults: compliance mode (1 stored setting, 2 never, 3 IAB TCF) and vendor restrictions by purpose. */
public class ResponseTcf {
    @SerializedName("requires_tcf")
    private int requiresTcf;
    @SerializedName("vendor_restrictions")
    private Map<String, Integer> vendorRestrictions;

    public int getRequiresTcf() {
        return requiresTcf;
    }

    public Map<String, Integer> getVendorRestrictions() {
        return vendorRestrictions;
    }

    public ResponseTcf(int requiresTcf, Map<String, Integer> vendorRestrictions) {
        this.requiresTcf = requiresTcf;
        this.vendorRestrictions = vendorRestrictions;
    }

    public int requiresTcf() {
        return requiresTcf;
    }

}
