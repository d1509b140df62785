/*
 * Carries two URLs parsed by Gson, renaming the appUrl key.
 */
package com.wd.mobile.core.data.model

import com.google.gson.annotations.SerializedName

data class AppUrlsDto(
	@SerializedName("appUrl") val alexaUrl: String,
	@SerializedName("lwaUrl") val lwaUrl: String,
)
