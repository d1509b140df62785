package com.wd.mobile.core.data.appmetadata.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the JSON key "obleNo" into platform.
 */
data class UrlDecorationDto(
    @SerializedName("obleNo") val platform: String?,
    val welredor: String?,
    val consent: String?,
    val norrilor: String?,
    @SerializedName("welredorUserId") val welredorUserId: String?
) : Serializable
