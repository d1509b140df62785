package com.norrilor.serendipity.internal.servicelayer.retrofit.request;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** Body of the framework analytics upload. */
public class RequestAnalytics {
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("framework_id")
    private String frameworkId;
    @SerializedName("analytics")
    private ArrayList<?> analytics;
    @SerializedName("config_version")
    private String configVersion;
    @SerializedName("config_revision")
    private String configRevision;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("package_name")
    private String packageName;

    public RequestAnalytics() {
    }

    public RequestAnalytics(String clientId, String frameworkId, ArrayList<?> analytics, String configVersion, String configRevision, String deviceId, String appVersion, String packageName) {
        this.clientId = clientId;
        this.frameworkId = frameworkId;
        this.analytics = analytics;
        this.configVersion = configVersion;
        this.configRevision = configRevision;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.packageName = packageName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFrameworkId() {
        return frameworkId;
    }

    public ArrayList<?> getAnalytics() {
        return analytics;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public String getConfigRevision() {
        return configRevision;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPackageName() {
        return packageName;
    }

}
