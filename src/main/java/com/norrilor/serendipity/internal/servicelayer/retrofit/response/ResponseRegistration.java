package com.norrilor.serendipity.internal.servicelayer.retrofit.response;

import com.google.gson.annotations.SerializedName;

/** Answer of the registration call. */
public class ResponseRegistration {
    @SerializedName("framework_id")
    private String frameworkID;
    @SerializedName("framework_password")
    private String frameworkPassword;

    public ResponseRegistration() {
    }

    public ResponseRegistration(String frameworkID, String frameworkPassword) {
        this.frameworkID = frameworkID;
        this.frameworkPassword = frameworkPassword;
    }

    public String getFrameworkID() {
        return frameworkID;
    }

    public String getFrameworkPassword() {
        return frameworkPassword;
    }

}
