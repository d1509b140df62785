/*
 * Names the app's message keys; Gson maps each JSON string to its matching constant.
 */
package com.wd.mobile.core.data.appmetadata.models

import com.google.gson.annotations.SerializedName

enum class MessageKeyDto(val key: String) {
    @SerializedName("lostConnection")
    LOST_CONNECTION("lostConnection") {
        override fun toString(): String {
            return key
        }
    },
    @SerializedName("genericErrorMessage")
    GENERIC_ERROR("genericErrorMessage") {
        override fun toString(): String {
            return key
        }
    };

    /**
     * Each constant must override this, and both return their key, so string use yields the JSON
     * name.
     */
    abstract override fun toString(): String
}
