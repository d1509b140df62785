/*
 * Holds one cookie as parsed by Gson from matching JSON keys; every field is nullable, so absent
 * keys stay null.
 */
package com.zensario.login.data.models

import com.google.gson.annotations.SerializedName

data class AcsCookie(
    @SerializedName("cookieName") val cookieName: String?,
    @SerializedName("cookieValue") val cookieValue: String?,
    @SerializedName("cookieExpiry") val cookieExpiry: String?,
    @SerializedName("cookieMaxAge") val cookieMaxAge: Long?,
    @SerializedName("domain") val domain: String?,
)
