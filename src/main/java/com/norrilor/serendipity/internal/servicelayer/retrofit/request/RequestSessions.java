package com.norrilor.serendipity.internal.servicelayer.retrofit.request;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** Body of the sessions upload. */
public class RequestSessions {
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("framework_id")
    private String frameworkId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("config_version")
    private String configVersion;
    @SerializedName("config_revision")
    private String configRevision;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("sessions")
    private ArrayList<?> sessionList;
    @SerializedName("states")
    private ArrayList<?> stateList;

    public RequestSessions() {
    }

    public RequestSessions(String clientId, String frameworkId, String deviceId, String appVersion, String configVersion, String configRevision, String packageName) {
        this.clientId = clientId;
        this.frameworkId = frameworkId;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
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

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppVersion() {
        return appVersion;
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

    public ArrayList<?> getSessionList() {
        return sessionList;
    }

    public ArrayList<?> getStateList() {
        return stateList;
    }

    public void setSessionList(ArrayList<?> sessionList) {
        this.sessionList = sessionList;
    }

    public void setStateList(ArrayList<?> stateList) {
        this.stateList = stateList;
    }

}
