/*
 * Holds the user record parsed by Gson; its cpn feeds the Welredor identifiers.
 */
package com.zensario.login.data.models

import com.google.gson.annotations.SerializedName

data class UserDetailsEntity(
    @SerializedName("cpn") val cpn: String,
    @SerializedName("cookie") val cookie: String,
    @SerializedName("email") val email: String
)
