package com.norrilor.serendipity.internal.servicelayer.serialisable.framework;

import com.google.gson.annotations.SerializedName;
import com.norrilor.serendipity.api.initialise.ClientConfiguration;

/** The client credentials with the framework id, password and token the service layer gave. */
public class FrameworkData {
    @SerializedName("client_configuration")
    private ClientConfiguration clientConfiguration;
    @SerializedName("framework_id")
    private String frameworkId;
    @SerializedName("password")
    private String password;
    @SerializedName("authentication_token")
    private String authenticationToken;
    @SerializedName("expires_in")
    private long expiresIn;

    public FrameworkData(ClientConfiguration clientConfiguration) {
        this.clientConfiguration = clientConfiguration;
    }

    public ClientConfiguration getClientConfiguration() {
        return clientConfiguration;
    }

    public String getClientId() {
        return clientConfiguration.getClientId();
    }

    public String getSecret() {
        return clientConfiguration.getClientSecret();
    }

    public String getFrameworkId() {
        return frameworkId;
    }

    public void setFrameworkId(String frameworkId) {
        this.frameworkId = frameworkId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
