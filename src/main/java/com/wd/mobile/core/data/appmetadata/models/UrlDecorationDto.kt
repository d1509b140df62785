package com.wd.mobile.core.data.appmetadata.models

import com.google.gson.annotations.SerializedName
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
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

/** The url decoration keys of the metadata; an absent section or key is empty. */
fun UrlDecorationDto?.toEntity(): UrlDecorationParameters = UrlDecorationParameters(
    this?.platform.orEmpty(), this?.welredor.orEmpty(), this?.consent.orEmpty(), this?.norrilor.orEmpty(),
    this?.welredorUserId.orEmpty(),
)
