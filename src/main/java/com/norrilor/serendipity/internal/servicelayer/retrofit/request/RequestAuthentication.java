package com.norrilor.serendipity.internal.servicelayer.retrofit.request;

import com.google.gson.annotations.SerializedName;

/** Body of the authentication call. */
public class RequestAuthentication {
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("framework_id")
    private String frameworkId;
    @SerializedName("password")
    private String password;
    @SerializedName("config_version")
    private String configVersion;
    @SerializedName("config_revision")
    private String configRevision;
    @SerializedName("package_name")
    private String packageName;

    public RequestAuthentication() {
    }

    public RequestAuthentication(String clientId, String frameworkId, String password, String configVersion, String configRevision, String packageName) {
        this.clientId = clientId;
        this.frameworkId = frameworkId;
        this.password = password;
        this.configVersion = configVersion;
        this.configRevision = configRevision;
        this.packageName = packageName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFrameworkId() {
        return frameworkId;
    }

    public String getPassword() {
        return password;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public String getConfigRevision() {
        return configRevision;
    }

    public String getPackageName() {
        return packageName;
    }

}
