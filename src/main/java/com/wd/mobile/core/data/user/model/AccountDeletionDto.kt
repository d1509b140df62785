/*
 * Request body carrying an app ID, which Gson writes under the key appId; from() is a thin
 * factory.
 */
package com.wd.mobile.core.data.user.model

import com.google.gson.annotations.SerializedName

data class AccountDeletionDto(
    @SerializedName("appId")
    val appId: String,
) {
    companion object {
        fun from(appId: String): AccountDeletionDto {
            return AccountDeletionDto(
                appId = appId
            )
        }
    }
}
