package com.norrilor.serendipity.internal.servicelayer.retrofit.request;

import com.google.gson.annotations.SerializedName;

/** Body of the device registration call. */
public class RequestRegistration {
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("client_secret")
    private String clientSecret;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("install_id")
    private String installId;
    @SerializedName("signature")
    private String signature;
    @SerializedName("platform")
    private String platform;
    @SerializedName("os_version")
    private String osVersion;
    @SerializedName("manufacturer")
    private String manufacturer;
    @SerializedName("model")
    private String model;
    @SerializedName("package_name")
    private String packageName;

    public RequestRegistration() {
    }

    public RequestRegistration(String clientId, String clientSecret, String deviceId, String installId, String signature, String platform, String osVersion, String manufacturer, String model, String packageName) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.deviceId = deviceId;
        this.installId = installId;
        this.signature = signature;
        this.platform = platform;
        this.osVersion = osVersion;
        this.manufacturer = manufacturer;
        this.model = model;
        this.packageName = packageName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    public String getSignature() {
        return signature;
    }

    public String getPlatform() {
        return platform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getPackageName() {
        return packageName;
    }

}
