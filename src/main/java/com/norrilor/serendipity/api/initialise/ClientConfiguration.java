/*
 * Holds the client id, secret and API endpoint that Serendipity.with() checks before starting,
 * plus an optional signature. The @SerializedName annotations fix the JSON names Gson uses for
 * each field.
 */
package com.norrilor.serendipity.api.initialise;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Required initialisation settings for Serendipity.
 */
public class ClientConfiguration {

    public String getClientApi() {
        return clientApi;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(@NonNull String signature) {
        this.signature = signature;
    }

    @SerializedName("clientApi")
    private final String clientApi;

    /**
     * Sets clientApi to an empty string rather than null, so configurations built here still
     * return a non-null value from getClientApi.
     */
    @Deprecated
    public ClientConfiguration(@NonNull String clientId, @NonNull String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clientApi = "";
    }

    public ClientConfiguration(@NonNull String clientId, @NonNull String clientSecret, @NonNull String clientApi) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clientApi = clientApi;
    }

    @SerializedName("clientId")
    private final String clientId;

    @SerializedName("clientSecret")
    private final String clientSecret;

    /**
     * The only mutable field; neither constructor sets it, so it stays null until setSignature is
     * called.
     */
    @SerializedName("signature")
    private String signature;
}
