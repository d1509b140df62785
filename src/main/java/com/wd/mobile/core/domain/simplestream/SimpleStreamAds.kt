/*
 * Carries a stream's ad settings as Gson reads them, each field bound to its JSON key by
 * @SerializedName.
 */
package com.wd.mobile.core.domain.simplestream

import com.google.gson.annotations.SerializedName

/**
 * The JSON key prerollAdTag maps to the property preRollAdTag; every other key matches its
 * property name.
 */
data class SimpleStreamAds(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("prerollAdTag")
    val preRollAdTag: String,
    @SerializedName("oAuthToken")
    val oAuthToken: oAuthToken,
    @SerializedName("projectNumber")
    val projectNumber: String,
    @SerializedName("networkCode")
    val networkCode: String,
    @SerializedName("liveStreamEventId")
    val liveStreamEventId: String,
    @SerializedName("customAssetKey")
    val customAssetKey: String,
)
