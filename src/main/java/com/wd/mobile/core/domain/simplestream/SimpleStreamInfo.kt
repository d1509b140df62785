/*
 * Pairs a stream with its ad settings, which may be null.
 */
package com.wd.mobile.core.domain.simplestream

import com.google.gson.annotations.SerializedName

data class SimpleStreamInfo(
    @SerializedName("stream")
    val stream: String,
    @SerializedName("ads")
    val ads: SimpleStreamAds?,
)
