/*
 * Gson model holding a single email address under the key email.
 */
package com.wd.mobile.core.data.user.model

import com.google.gson.annotations.SerializedName

data class EmailEntityDto(
    @SerializedName("email") val email: String
)
