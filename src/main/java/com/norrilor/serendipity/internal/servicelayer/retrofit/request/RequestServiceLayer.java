package com.norrilor.serendipity.internal.servicelayer.retrofit.request;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** Body of the generic service-layer post (cloud token, profile data, contextual journeys). */
public class RequestServiceLayer {
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("framework_id")
    private String frameworkId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("instance_id")
    private String instanceId;
    @SerializedName("config_version")
    private String configVersion;
    @SerializedName("config_revision")
    private String configRevision;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("cloud_token")
    private String cloud_token;
    @SerializedName("cvcql_version")
    private String cvcql_version;
    @SerializedName("channel_type")
    private String channelType;
    @SerializedName("profile_data")
    private com.norrilor.serendipity.internal.servicelayer.serialisable.profiles.ProfileData profileData;
    @SerializedName("consumptions")
    private ArrayList<?> consumptions;
    @SerializedName("bimbles")
    private ArrayList<?> bimbles;

    public RequestServiceLayer() {
    }

    public RequestServiceLayer(String clientId, String frameworkId, String deviceId, String instanceId, String configVersion, String configRevision, String packageName) {
        this.clientId = clientId;
        this.frameworkId = frameworkId;
        this.deviceId = deviceId;
        this.instanceId = instanceId;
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

    public String getInstanceId() {
        return instanceId;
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

    public String getTimestamp() {
        return timestamp;
    }

    public String getCloud_token() {
        return cloud_token;
    }

    public String getCvcql_version() {
        return cvcql_version;
    }

    public String getChannelType() {
        return channelType;
    }

    public com.norrilor.serendipity.internal.servicelayer.serialisable.profiles.ProfileData getProfileData() {
        return profileData;
    }

    public ArrayList<?> getBimbles() {
        return bimbles;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setCloud_token(String cloud_token) {
        this.cloud_token = cloud_token;
    }

    public void setCvcql_version(String cvcql_version) {
        this.cvcql_version = cvcql_version;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setProfileData(com.norrilor.serendipity.internal.servicelayer.serialisable.profiles.ProfileData profileData) {
        this.profileData = profileData;
    }

    public void setBimbles(ArrayList<?> bimbles) {
        this.bimbles = bimbles;
    }

    public ArrayList<?> getConsumptions() {
        return consumptions;
    }

    public void setConsumptions(ArrayList<?> consumptions) {
        this.consumptions = consumptions;
    }
}
