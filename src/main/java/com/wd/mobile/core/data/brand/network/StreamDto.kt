package com.wd.mobile.core.data.brand.network

import com.wd.mobile.core.util.gson.JsonSubtype
import com.wd.mobile.core.util.gson.JsonType

/**
 * These values are matched against the JSON type field: "standard" selects StreamDto.High and
 * "mobile" selects StreamDto.Standard.
 */
const val HIGH_QUALITY = "standard"
const val MOBILE_QUALITY = "mobile"

/**
 * Stream model. The JSON `type` field selects the concrete subtype
 * through the @JsonType annotation.
 */
@JsonType(
	subtypes = [
		JsonSubtype(clazz = StreamDto.Standard::class, type = MOBILE_QUALITY),
		JsonSubtype(clazz = StreamDto.High::class, type = HIGH_QUALITY),
	]
)
sealed interface StreamDto {
	val type: String
	val streamUrl: String

	data class High(override val type: String, override val streamUrl: String) : StreamDto
	data class Standard(override val type: String, override val streamUrl: String) : StreamDto
}
