package com.norrilor.serendipity.internal.servicelayer.retrofit.response;

import com.google.gson.annotations.SerializedName;

/** Answer of the authentication call: the token and its lifetime in seconds. */
public class ResponseAuthentication {
    @SerializedName("authentication_token")
    private String authenticationToken;
    @SerializedName("expires_in")
    private long expiresIn;

    public ResponseAuthentication() {
    }

    public ResponseAuthentication(String authenticationToken, long expiresIn) {
        this.authenticationToken = authenticationToken;
        this.expiresIn = expiresIn;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

}
