package com.norrilor.serendipity.internal.servicelayer.retrofit.request;

import com.google.gson.annotations.SerializedName;

/** Body of the linked audiences upload. */
public class RequestAudiences {
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("framework_id")
    private String frameworkId;
    @SerializedName("client_hash")
    private String clientHash;
    @SerializedName("platform")
    private String platform;
    @SerializedName("audiences")
    private com.norrilor.serendipity.internal.servicelayer.serialisable.audience.RetrofitAudience audiences;

    public RequestAudiences() {
    }

    public RequestAudiences(String clientId, String frameworkId, String clientHash, String platform, com.norrilor.serendipity.internal.servicelayer.serialisable.audience.RetrofitAudience audiences) {
        this.clientId = clientId;
        this.frameworkId = frameworkId;
        this.clientHash = clientHash;
        this.platform = platform;
        this.audiences = audiences;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFrameworkId() {
        return frameworkId;
    }

    public String getClientHash() {
        return clientHash;
    }

    public String getPlatform() {
        return platform;
    }

    public com.norrilor.serendipity.internal.servicelayer.serialisable.audience.RetrofitAudience getAudiences() {
        return audiences;
    }

}
